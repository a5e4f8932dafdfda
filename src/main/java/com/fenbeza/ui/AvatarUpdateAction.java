/*
 * A non-blocking action that sets the avatar's state from seat, index and animate, then finishes
 * at once so the queue moves on.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class AvatarUpdateAction extends PlayerAction {
	private final int seat;
	private final int index;
	private final boolean animate;

	public AvatarUpdateAction(PlayerView view, int seat, int index, boolean animate) {
		super(view, false);
		this.seat = seat;
		this.index = index;
		this.animate = animate;
	}

	@Override
	public final void execute() {
		this.view.avatarView.setAvatarState(this.seat, this.index, this.animate);
		this.finish();
	}

	@Override
	public final String toString() {
		// Appends seat, index and animate, separated by spaces.
		return super.toString() + " " + this.seat + " " + this.index + " " + this.animate;
	}
}
