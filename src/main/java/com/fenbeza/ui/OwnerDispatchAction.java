/*
 * Tells a listener that the owner table player was updated, through onTableUpdated.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OwnerDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object invoke(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        // This is the callback for the player's own turn, not ResetDispatchAction's onSeatWaiting.
        listener.onTableUpdated(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    OwnerDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
