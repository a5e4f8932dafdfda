/*
 * Sets a new FadeDrawable as the leave-table dialog's root background; LeaveTableDialog.onResume
 * posts it with a 300 ms delay.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

final class DelayedRootRunnable implements Runnable {
	final LeaveTableDialog dialog;

	DelayedRootRunnable(LeaveTableDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		ViewCompat.setBackground(LeaveTableDialog.getRoot(dialog), new FadeDrawable());
	}
}
