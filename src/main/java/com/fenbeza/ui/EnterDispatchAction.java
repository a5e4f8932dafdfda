package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onSeatLeft with the owning table to one observer.
 */
final class EnterDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onSeatLeft(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    EnterDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
