/*
 * A non-blocking action that runs its callback on execute but finishes only when dismiss is
 * called.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class RunnableAction extends PlayerAction implements Dismissable {
	private final Runnable callback;

	public RunnableAction(PlayerView view, Runnable callback) {
		super(view, false);
		this.callback = callback;
	}

	@Override
	public final void execute() {
		this.callback.run();
	}

	@Override
	public final void dismiss() {
		this.finish();
	}
}
