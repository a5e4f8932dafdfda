package com.fenbeza.ui;

/**
 * One queued step of the binder. Each start path must end in finish, or the queue stalls.
 */
public abstract class PortalTransition {
	public abstract void start();

	public abstract void stop();

	// Removes this transition from the binder's queue and runs the next one.
	public final void finish() {
		if (!finished) {
			finished = true;
			PageViewBinderImpl binder = this.binder;
			// removeFirst drops whatever heads the queue, so call this only while this transition
			// is the one running.
			binder.taskQueue.removeFirst();
			binder.runNextTask();
		}

	}

	boolean started;
	boolean finished;
	final PageViewBinderImpl binder;

	public PortalTransition(PageViewBinderImpl binder) {
		this.binder = binder;
	}

}
