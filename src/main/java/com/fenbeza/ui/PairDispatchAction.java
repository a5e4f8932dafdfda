/*
 * Delivers a seat index and its new slot state to onSeatStateChanged.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PairDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int seat;
    private final int state;

    @Override
    public final Object invoke(Object object) {
        int seat = this.seat;
        int state = this.state;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The owner is not passed to this callback: the seat comes first and the state second, in
        // constructor order.
        listener.onSeatStateChanged(seat, state);
        return Unit.INSTANCE;
    }

    PairDispatchAction(GameEventDispatcher dispatcher, int seat, int state) {
        this.dispatcher = dispatcher;
        this.seat = seat;
        this.state = state;
    }
}
