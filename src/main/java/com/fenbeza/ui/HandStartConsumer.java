/*
 * Resets one seat's PlayerState at the start of a hand: status, contributed and dealer go to their
 * zero values and the cards are cleared.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class HandStartConsumer implements Consumer {
    private final HandStartHandler handler;
    private final TablePlayer table;
    private final int seat;

    @Override
    public final void accept(Object value) {
        TablePlayer table = this.table;
        int seat = this.seat;
        PlayerState state = (PlayerState) value;
        int oldStatus = state.status;
        state.status = 0;
        // Seat info is sent only when the status actually changed, so a seat already at 0 causes
        // no message.
        if (oldStatus != 0) {
            table.sendSeatInfo(seat);
        }
        state.contributed = 0;
        state.dealer = false;
        state.clearCards();
    }

    HandStartConsumer(HandStartHandler handler, TablePlayer table, int seat) {
        this.handler = handler;
        this.table = table;
        this.seat = seat;
    }
}
