/*
 * Tells a listener, through onShowdown with the owner table player, that the showdown was reached.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class HeldDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object invoke(Object object) {
        ((TablePlayerListener) object).onShowdown(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    /**
     * The index is stored, but invoke passes only the owner to the listener.
     */
    HeldDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
