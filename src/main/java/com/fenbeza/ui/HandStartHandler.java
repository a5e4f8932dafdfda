package com.fenbeza.ui;

import java.util.function.Predicate;

public final class HandStartHandler extends BaseHandler {
    /**
     * Only seats whose status is in this list are reset at hand start.
     */
    private static final int[] ACTIVE_STATES = new int[]{1, 4, 11, 12};

    @Override
    public final void handle(TablePlayer table, ByteDataPacket packet) {
        // The packet's code becomes the hand's minBet.
        table.minBet = ((TimedValuePacket) packet).code;
        table.resetHoleCards();
        table.timer.clear();
        table.stack = 0;
        table.currentBet = 0;
        table.pendingSeat = -1;
        for (int i = 0; i < table.maxSeats; i++) {
            // Seats are reset before the seat bets and stage change, so resent seat info already
            // shows status 0.
            // A reserved or skipped seat holds a shared placeholder state, which stays as it is.
            table.getSeatOpt(i).filter((Predicate<PlayerState>) seat -> Seats.contains(ACTIVE_STATES, seat.status)
                    && seat != PlayerState.ABSTAINED && seat != PlayerState.SKIPPED).ifPresent(new HandStartConsumer(this, table, i));
        }
        table.resetSeatBets();
        table.resetActionBuf();
        table.setStage((byte) 1);
    }
}
