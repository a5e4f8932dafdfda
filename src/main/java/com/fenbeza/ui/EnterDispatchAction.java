/*
 * Tells a listener, through onSeatLeft, that the owner table player's seat was left.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class EnterDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object invoke(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        // The owner is read from the dispatcher when the action runs, not when it is built.
        listener.onSeatLeft(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    EnterDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
