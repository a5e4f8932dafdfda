/*
 * Tells a listener, through onSeatWaiting, that the table is waiting; dispatchReset and
 * notifyUpdate both use it.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ResetDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object invoke(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        // The views redraw from the owner table player passed here.
        listener.onSeatWaiting(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    ResetDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
