/*
 * Consumer that sets each received string as the text of the fragment's left button; a non-String
 * value fails the cast with ClassCastException.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.function.Consumer;

public final class LeftButtonTextConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public LeftButtonTextConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void accept(Object obj) {
		String str = (String) obj;
		RegisterInSpinDialogFragment.getLeftButton(this.fragment).setText(str);
	}
}
