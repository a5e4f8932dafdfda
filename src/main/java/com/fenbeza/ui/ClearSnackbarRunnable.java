/*
 * Runnable that, on each run, installs a newly built FadeDrawable as the background of the
 * registration fragment's root view.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;
import android.support.v4.view.ViewCompat;

public final class ClearSnackbarRunnable implements Runnable {
	final RegisterInSpinDialogFragment fragment;

	public ClearSnackbarRunnable(RegisterInSpinDialogFragment registerInSpinDialogFragment) {
		this.fragment = registerInSpinDialogFragment;
	}

	@Override
	public final void run() {
		ViewCompat.setBackground(RegisterInSpinDialogFragment.getRoot(this.fragment), new FadeDrawable());
	}
}
