/*
 * A blocking action that puts the bounty amount on the view's bounty label and finishes straight
 * away.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class BountyUpdateAction extends PlayerAction {
	private final long bountyValue;

	public BountyUpdateAction(PlayerView view, long bountyValue) {
		super(view, true);
		this.bountyValue = bountyValue;
	}

	@Override
	public final void execute() {
		this.view.bountyView.setAmount(this.bountyValue);
		this.finish();
	}
}
