package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

/**
 * Sets each received string on the fragment's success text view, replacing any previous text.
 */
public final class TitleTextConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public TitleTextConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void a(Object obj) {
		String str = (String) obj;
		RegisterInSpinDialogFragment.getSuccessText(this.fragment).setText(str);
	}
}
