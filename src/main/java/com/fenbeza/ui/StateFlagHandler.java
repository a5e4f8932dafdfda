/*
 * After collecting any pending bets, stores the packet's byte in holeCards[3], moves to stage 3
 * and advances the street using minBet.
 */
package com.fenbeza.ui;

public final class StateFlagHandler extends BaseHandler {
	@Override
	public final void handle(TablePlayer table, ByteDataPacket packet) {
		BytePacket9 flagPacket = (BytePacket9) packet;
		if (hasPendingBets(table)) {
			collectBets(table);
		}

		byte val = flagPacket.value;
		table.holeCards[3] = val;
		table.setStage((byte) 3);
		finishAction(table);
		advanceStreet(table, table.minBet);
	}
}
