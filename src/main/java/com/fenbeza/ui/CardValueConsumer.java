/*
 * For each hand, copies its blind bet onto the matching seat's state, throwing if that seat is
 * missing. It then dispatches a slot action carrying the seat and the bet.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class CardValueConsumer implements Consumer {
	CardValueConsumer(PlayerSession table) {
		super();
		this.table = table;
	}

	private final PlayerSession table;

	@Override
	public final void accept(Object o) {
		final PlayerSession table = this.table;

		PlayerHand h = (PlayerHand) o;
		byte seat = h.seat;
		long blindBet = h.blindBet;
		((PlayerState) table.getSeatOpt(seat).orElseThrow(IllegalStateException::new)).blindBet = blindBet;
		SessionNotifier eventDispatcher = table.eventDispatcher;
		eventDispatcher.dispatch(new SlotAction(eventDispatcher, seat, blindBet));
	}
}
