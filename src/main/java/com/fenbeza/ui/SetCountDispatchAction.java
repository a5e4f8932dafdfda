/*
 * Tells a listener, through onSeatJoined, that a player joined the seat at a stored number.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SetCountDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int seatNumber;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int seatNumber = this.seatNumber;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The seat number is passed unchanged after the owner table player, matching
        // onSeatJoined's parameters.
        listener.onSeatJoined(dispatcher.owner, seatNumber);
        return Unit.INSTANCE;
    }

    SetCountDispatchAction(GameEventDispatcher dispatcher, int seatNumber) {
        this.dispatcher = dispatcher;
        this.seatNumber = seatNumber;
    }
}
