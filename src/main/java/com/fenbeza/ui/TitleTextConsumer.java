/*
 * Consumer that writes each received string into the fragment's dialog header view; a non-String
 * value fails the cast with ClassCastException.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.function.Consumer;

public final class TitleTextConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public TitleTextConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void accept(Object obj) {
		String str = (String) obj;
		RegisterInSpinDialogFragment.getDialogHeader(this.fragment).setText(str);
	}
}
