/*
 * Tells a listener, through onSeatTimeout, that the seat at a stored index timed out.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class IndexPairOwnerDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int index = this.index;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The owner goes first and the index second, matching onSeatTimeout's parameters.
        listener.onSeatTimeout(dispatcher.owner, index);
        return Unit.INSTANCE;
    }

    IndexPairOwnerDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
