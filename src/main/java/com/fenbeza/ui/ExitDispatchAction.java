package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onBlindsPosted with the owning table to one observer.
 */
final class ExitDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onBlindsPosted(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    ExitDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
