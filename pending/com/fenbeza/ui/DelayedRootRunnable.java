package com.fenbeza.ui;

/**
 * Posted by LeaveTableDialog.onResume. When run, it puts a FadeDrawable on the dialog root.
 */
final class DelayedRootRunnable implements Runnable {
	final LeaveTableDialog dialog;

	DelayedRootRunnable(LeaveTableDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		ViewCompat.a(LeaveTableDialog.getRoot(dialog), new FadeDrawable());
	}
}
