/*
 * Tells a listener that the seat at a stored index folded.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ChangeDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object invoke(Object object) {
        // The owner table player goes first and the stored index second, as onSeatFolded expects.
        int index = this.index;
        ((TablePlayerListener) object).onSeatFolded(this.dispatcher.owner, index);
        return Unit.INSTANCE;
    }

    ChangeDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
