/*
 * Consumer that writes each received string into the fragment's dialog info text view; a
 * non-String value fails the cast.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.function.Consumer;

public final class InfoTextConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public InfoTextConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void accept(Object obj) {
		String str = (String) obj;
		RegisterInSpinDialogFragment.getDialogInfo(this.fragment).setText(str);
	}
}
