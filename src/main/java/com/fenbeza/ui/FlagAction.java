/*
 * A non-blocking action that sets the avatar tint from the flag and finishes. toString appends the
 * flag.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class FlagAction extends PlayerAction {
	private final boolean enabled;

	public FlagAction(PlayerView view, boolean enabled) {
		super(view, false);
		this.enabled = enabled;
	}

	@Override
	public final void execute() {
		this.view.setAvatarTinted(enabled);
		this.finish();
	}

	@Override
	public final String toString() {
		return super.toString() + this.enabled;
	}
}
