/*
 * Tells a listener, through onSeatAllIn, that the seat at a stored index went all-in.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ValueDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object invoke(Object object) {
        ((TablePlayerListener) object).onSeatAllIn(this.dispatcher.owner, this.index);
        // The owner goes first and the index second, matching onSeatAllIn's parameters.
        return Unit.INSTANCE;
    }

    ValueDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
