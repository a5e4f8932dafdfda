package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment$applyConfig$9$1;

/**
 * Binds a click handler on the right button that captures the received action id.
 */
public final class RightButtonClickBinder<T> implements Consumer {
	public final RegisterInSpinDialogFragment fragment;

	public RightButtonClickBinder(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void a(Object obj) {
		Integer num = (Integer) obj;
		ViewUtils3.onClick((View) RegisterInSpinDialogFragment.getRightButton(this.fragment), new RegisterInSpinDialogFragment$applyConfig$9$1(this, num));
	}
}
