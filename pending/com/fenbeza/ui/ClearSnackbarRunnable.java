package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

/**
 * When run, puts a new FadeDrawable on the fragment's root view.
 */
public final class ClearSnackbarRunnable implements Runnable {
	final RegisterInSpinDialogFragment fragment;

	public ClearSnackbarRunnable(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void run() {
		ViewCompat.a(RegisterInSpinDialogFragment.getRoot(this.fragment), new FadeDrawable());
	}
}
