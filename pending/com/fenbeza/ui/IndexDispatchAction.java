package com.fenbeza.ui;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epq;

/**
 * Delivers onSeatRebought for the stored seat number. It is created by dispatchIndex with its id
 * argument.
 */
final class IndexDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int seatNumber;

    @Override
    public final Object a(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int seatNumber = this.seatNumber;
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onSeatRebought(dispatcher.owner, seatNumber);
        return eoq.a;
    }

    IndexDispatchAction(GameEventDispatcher dispatcher, int seatNumber) {
        this.dispatcher = dispatcher;
        this.seatNumber = seatNumber;
    }
}
