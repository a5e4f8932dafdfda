package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

/**
 * Sets each received string as the right button's label, replacing any previous label.
 */
public final class AnswerTextConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public AnswerTextConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void a(Object obj) {
		String str = (String) obj;
		RegisterInSpinDialogFragment.getRightButton(this.fragment).setText(str);
	}
}
