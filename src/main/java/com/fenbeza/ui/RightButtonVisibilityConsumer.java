/*
 * Consumer that shows the fragment's right button for true and sets it GONE for false, so the
 * button also gives up its layout space. A null Boolean makes the Intrinsics check throw before
 * any visibility change.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.Button;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RightButtonVisibilityConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public RightButtonVisibilityConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void accept(Object obj) {
		Boolean showRightButton = (Boolean) obj;
		Button rightButton = RegisterInSpinDialogFragment.getRightButton(this.fragment);
		Intrinsics.checkExpressionValueIsNotNull((Object) showRightButton, "showRightButton");
		rightButton.setVisibility(showRightButton.booleanValue() ? View.VISIBLE : View.GONE);
	}
}
