/*
 * The base class for actions run one at a time through the view's pending queue. start marks the
 * action as running, records the start time and calls execute. Each subclass must call finish
 * once, which removes the action and starts the next queued action if it is not already running.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public abstract class PlayerAction {
	public PlayerAction(PlayerView view, boolean blocking) {
		super();
		this.view = view;
		this.blocking = blocking;
	}

	public final boolean blocking;
	protected final PlayerView view;
	public boolean running;
	protected boolean finished;
	private long startedAt;

	public final void start() {
		this.running = true;
		this.startedAt = System.currentTimeMillis();
		this.execute();
	}

	public abstract void execute();

	@Override
	public String toString() {
		return super.toString();
	}

	public void finish() {
		// A second call to finish throws, so one action cannot advance the queue twice.
		if (finished)
			throw new IllegalStateException("already finished!");
		this.finished = true;
		this.running = false;
		PlayerView view = this.view;
		view.pending.remove(this); // remove self from queue and run the next one
		if (view.pending.size() > 0) {
			PlayerAction action = view.pending.peek();
			if (!action.running)
				action.start();
		}
	}
}
