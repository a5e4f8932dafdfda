/*
 * Runnable that finishes its dialog transition; DialogOpenTransition runs it when no dialog root
 * view is found.
 */
package com.fenbeza.ui;

final class DialogDismissRunnable implements Runnable {
	final DialogOpenTransition host;

	@Override
	public final void run() {
		host.finish();
	}

	DialogDismissRunnable(DialogOpenTransition host) {
		this.host = host;
	}
}
