/*
 * Consumer that sets each received string as the text of the fragment's right button; a non-String
 * value fails the cast with ClassCastException.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import java.util.function.Consumer;

public final class RightButtonTextConsumer<T> implements Consumer {
	final RegisterInSpinDialogFragment fragment;

	public RightButtonTextConsumer(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void accept(Object obj) {
		String str = (String) obj;
		RegisterInSpinDialogFragment.getRightButton(this.fragment).setText(str);
	}
}
