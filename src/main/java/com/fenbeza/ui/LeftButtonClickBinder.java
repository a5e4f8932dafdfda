/*
 * Consumer that takes an Integer and registers a click handler on the fragment's left button. The
 * handler is a RegisterInSpinDialogFragmentApplyConfigAction8 holding this binder and that
 * Integer, so the click carries the value it was bound with.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragmentApplyConfigAction8;
import java.util.function.Consumer;

public final class LeftButtonClickBinder<T> implements Consumer {
	public final RegisterInSpinDialogFragment fragment;

	public LeftButtonClickBinder(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void accept(Object obj) {
		Integer num = (Integer) obj;
		ViewUtils3.onClick((View) RegisterInSpinDialogFragment.getLeftButton(this.fragment), new RegisterInSpinDialogFragmentApplyConfigAction8(this, num));
	}
}
