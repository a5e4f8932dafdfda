/*
 * Tells a listener that the round ended; GameEventDispatcher.dispatchClosed creates it.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ClosedDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object invoke(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        // The only argument is the dispatcher's owner, read when the action runs.
        listener.onRoundEnded(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    ClosedDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
