package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onSeatBetChanged with only the seat and the bet, because the callback has no table
 * parameter.
 */
final class TimedDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int seat;
    private final long bet;

    @Override
    public final Object a(Object object) {
        int seat = this.seat;
        long bet = this.bet;
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onSeatBetChanged(seat, bet);
        return Unit.INSTANCE;
    }

    TimedDispatchAction(GameEventDispatcher dispatcher, int seat, long bet) {
        this.dispatcher = dispatcher;
        this.seat = seat;
        this.bet = bet;
    }
}
