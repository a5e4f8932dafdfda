/*
 * Runs the owning card group action's callback first and then finishes that action, which advances
 * its queue.
 */
package com.fenbeza.ui;

final class CallbackRunner implements Runnable {
	CallbackRunner(CardGroupAction owner) {
		super();
		this.owner = owner;
	}

	final CardGroupAction owner;

	@Override
	public final void run() {
		final CardGroupAction owner = this.owner;
		owner.callback.run();
		owner.finish();
	}
}
