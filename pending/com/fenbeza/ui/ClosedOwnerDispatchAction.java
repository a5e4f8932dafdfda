package com.fenbeza.ui;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epq;

/**
 * Delivers onDealt with the owning table to one observer.
 */
final class ClosedOwnerDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        ((TablePlayerListener) object).onDealt(this.dispatcher.owner);
        return eoq.a;
    }

    ClosedOwnerDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
