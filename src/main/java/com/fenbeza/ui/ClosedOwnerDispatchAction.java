package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onDealt with the owning table to one observer.
 */
final class ClosedOwnerDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        ((TablePlayerListener) object).onDealt(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    ClosedOwnerDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
