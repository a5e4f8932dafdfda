/*
 * Handles a long-valued packet by collecting any pending bets and subtracting the value from the
 * table stack. It then moves to stage 5, clears the turn seat and passes the turn to
 * findNextSeatWithHand(minBet).
 */
package com.fenbeza.ui;

public final class AmountSubtractHandler extends BaseHandler {
	@Override
	public final void handle(TablePlayer table, ByteDataPacket packet) {
		LongPacket11 amountPacket = (LongPacket11) packet;
		if (hasPendingBets(table)) {
			collectBets(table);
		}

		table.stack -= amountPacket.value;
		table.setStage((byte) 5);
		if (table.turnSeat != -1) {
			table.setTurnSeatOnly(-1);
		}
		finishAction(table);
		table.setTurnSeatOnly(table.findNextSeatWithHand(table.minBet));
	}
}
