/*
 * Queues a muck animation for the view's cards. The state's cards are cleared, and the action
 * finished, only when that animation completes.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class ClearCardsAction extends PlayerAction {
	public ClearCardsAction(PlayerView view) {
		super(view, false);
	}

	@Override
	public final void execute() {
		this.view.table.getTableAnimator().queueMuck(this.view.cards, () -> {
			this.view.state.clearCards();
			ClearCardsAction.this.finish();
		});
	}
}
