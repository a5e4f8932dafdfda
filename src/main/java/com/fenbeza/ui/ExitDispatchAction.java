/*
 * Passes the owner table player to a listener's onBlindsPosted.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ExitDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object invoke(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        // The cast throws ClassCastException if the dispatched object is not a
        // TablePlayerListener.
        listener.onBlindsPosted(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    ExitDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
