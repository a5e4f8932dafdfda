/*
 * Tells a listener that a seat rebought; GameEventDispatcher.dispatchIndex creates it from a seat
 * id.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class IndexDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int seatNumber;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int seatNumber = this.seatNumber;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The seat number arrives unchanged from dispatchIndex, after the owner table player.
        listener.onSeatRebought(dispatcher.owner, seatNumber);
        return Unit.INSTANCE;
    }

    IndexDispatchAction(GameEventDispatcher dispatcher, int seatNumber) {
        this.dispatcher = dispatcher;
        this.seatNumber = seatNumber;
    }
}
