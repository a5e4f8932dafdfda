/*
 * Consumer that resets the turn timer of one fixed seat from that seat's PlayerState;
 * onTurnChanged uses it for the seat whose turn ended.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class StateTimerCallback implements Consumer {
    private final TableEventListener2 owner;
    private final int seat;

    @Override
    public final void accept(Object value) {
        TableEventListener2 listener = owner;
        int seatIndex = seat;

        PlayerState state = (PlayerState) value;

        // Status 0 or 3 sets -1, and any other status sets 0; for example, status 2 sets time 0.
        if (state.status != 0 && state.status != 3) {
            listener.tableView.players[seatIndex].timer.setTime(0);
        } else {
            listener.tableView.players[seatIndex].timer.setTime(-1);
        }

    }

    StateTimerCallback(TableEventListener2 owner, int seat) {
        this.owner = owner;
        this.seat = seat;
    }
}
