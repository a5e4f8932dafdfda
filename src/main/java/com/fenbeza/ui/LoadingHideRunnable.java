/*
 * Finishes the hide transition immediately when no loading view is attached.
 */
package com.fenbeza.ui;

final class LoadingHideRunnable implements Runnable {
	final LoadingHideTransition host;

	@Override
	public final void run() {
		host.finish();
	}

	LoadingHideRunnable(LoadingHideTransition host) {
		this.host = host;
	}
}
