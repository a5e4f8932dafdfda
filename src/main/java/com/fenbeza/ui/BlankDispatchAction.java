/*
 * Tells a listener that a turn started; GameEventDispatcher.dispatchOpened creates it.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class BlankDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object invoke(Object object) {
        // The listener gets the dispatcher's owner table player as its only argument.
        GameEventDispatcher dispatcher = this.dispatcher;
        ((TablePlayerListener) object).onTurnStarted(dispatcher.owner);
        return Unit.INSTANCE;
    }

    BlankDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
