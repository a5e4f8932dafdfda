/*
 * A non-blocking action that stores the cards in the view state, runs the completion callback and
 * then finishes. toString appends the formatted cards.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class CardsAction extends PlayerAction {
	private final byte[] cards;
	private final Runnable onComplete;

	public CardsAction(PlayerView view, byte[] cards, Runnable onComplete) {
		super(view, false);
		this.cards = cards;
		this.onComplete = onComplete;
	}

	@Override
	public final void execute() {
		this.view.state.setCards(this.cards);
		this.onComplete.run();
		this.finish();
	}

	@Override
	public final String toString() {
		return super.toString() + Cards.formatCards(this.cards);
	}
}
