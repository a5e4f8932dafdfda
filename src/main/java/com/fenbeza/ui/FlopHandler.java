/*
 * Handles a packet carrying three cards. It collects outstanding bets, copies the cards into
 * holeCards 0 to 2 and sets stage 2, then runs finishAction and advanceStreet with minBet.
 */
package com.fenbeza.ui;

public final class FlopHandler extends BaseHandler {
    @Override
    public final void handle(TablePlayer table, ByteDataPacket packet) {
        CardsPacket cardsPacket = (CardsPacket) packet;
        if (hasPendingBets(table)) {
            collectBets(table);
        }
        table.holeCards[0] = cardsPacket.cards[0];
        table.holeCards[1] = cardsPacket.cards[1];
        table.holeCards[2] = cardsPacket.cards[2];
        table.setStage((byte) 2);
        finishAction(table);
        advanceStreet(table, table.minBet);
    }
}
