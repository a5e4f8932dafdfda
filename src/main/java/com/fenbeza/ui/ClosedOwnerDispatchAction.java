/*
 * Tells a listener, through onDealt with the dispatcher's owner, that the cards were dealt;
 * GameEventDispatcher.notifyDeal creates it.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ClosedOwnerDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object invoke(Object object) {
        ((TablePlayerListener) object).onDealt(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    ClosedOwnerDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
