/*
 * Function that turns an Integer string resource id into the fragment's localized string via
 * getString; a null input makes the Intrinsics check throw before any lookup is tried.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.function.Function;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderLabelMapper<T, R> implements Function {
	final RegisterInSpinDialogFragment fragment;

	public HeaderLabelMapper(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final Object apply(Object obj) {
		Integer num = (Integer) obj;
		RegisterInSpinDialogFragment registerInSpinDialogFragment = this.fragment;
		Intrinsics.checkExpressionValueIsNotNull((Object) num, "it");
		return registerInSpinDialogFragment.getString(num.intValue());
	}
}
