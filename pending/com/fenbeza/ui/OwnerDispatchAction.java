package com.fenbeza.ui;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epq;

/**
 * Delivers onTableUpdated with the owning table to one observer.
 */
final class OwnerDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onTableUpdated(this.dispatcher.owner);
        return eoq.a;
    }

    OwnerDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
