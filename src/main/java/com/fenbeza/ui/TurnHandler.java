/*
 * Handles a packet carrying one card. It collects outstanding bets, stores the card in
 * holeCards[4] and sets stage 4, then runs finishAction and advanceStreet.
 */
package com.fenbeza.ui;

public final class TurnHandler extends BaseHandler {
    @Override
    public final void handle(TablePlayer table, ByteDataPacket packet) {
        BytePacket10 bytePacket = (BytePacket10) packet;
        if (hasPendingBets(table)) {
            collectBets(table);
        }
        table.holeCards[4] = bytePacket.value;
        table.setStage((byte) 4);
        finishAction(table);
        advanceStreet(table, table.minBet);
    }
}
