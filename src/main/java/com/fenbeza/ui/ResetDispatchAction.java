package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onSeatWaiting with the owning table and is created by dispatchReset.
 */
final class ResetDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onSeatWaiting(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    ResetDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
