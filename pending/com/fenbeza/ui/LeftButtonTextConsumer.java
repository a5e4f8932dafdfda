package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

/**
 * Sets each received string as the dialog header text, replacing any previous text.
 */
public final class LeftButtonTextConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public LeftButtonTextConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void a(Object obj) {
		String str = (String) obj;
		RegisterInSpinDialogFragment.getDialogHeader(this.fragment).setText(str);
	}
}
