/*
 * Delivers a seat's new bet to onSeatBetChanged without the owner table player.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TimedDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int seat;
    private final long bet;

    @Override
    public final Object invoke(Object object) {
        int seat = this.seat;
        long bet = this.bet;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The seat and the long bet are passed in constructor order, and the bet is not narrowed.
        listener.onSeatBetChanged(seat, bet);
        return Unit.INSTANCE;
    }

    TimedDispatchAction(GameEventDispatcher dispatcher, int seat, long bet) {
        this.dispatcher = dispatcher;
        this.seat = seat;
        this.bet = bet;
    }
}
