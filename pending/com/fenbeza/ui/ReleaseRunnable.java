/*
 * Releases the owner of the wrapped ScreenRevealCallback when run.
 */
package com.fenbeza.ui;

final class ReleaseRunnable implements Runnable {
	final ScreenRevealCallback callback;
	
	ReleaseRunnable(ScreenRevealCallback callback) { this.callback = callback; }
	
	@Override public final void run() {
		callback.owner.release();
	}
}
