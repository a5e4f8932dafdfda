/*
 * Delivers a seat's hole cards, with the seat index and the owner table player, to
 * onHoleCardsChanged.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class BytesDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int index;
    private final byte[] cards;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int index = this.index;
        byte[] cards = this.cards;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The argument order is owner, index, then cards, which matches the callback's parameters.
        // The cards array is the reference given to the constructor.
        listener.onHoleCardsChanged(dispatcher.owner, index, cards);
        return Unit.INSTANCE;
    }

    BytesDispatchAction(GameEventDispatcher dispatcher, int index, byte[] cards) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.cards = cards;
    }
}
