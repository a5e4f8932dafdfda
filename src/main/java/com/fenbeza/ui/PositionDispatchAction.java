/*
 * Delivers a WaitingQueueResponse, with the owner table player, to onChatChanged.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PositionDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final WaitingQueueResponse data;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        WaitingQueueResponse data = this.data;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The data object is passed as given to the constructor, after the owner.
        listener.onChatChanged(dispatcher.owner, data);
        return Unit.INSTANCE;
    }

    PositionDispatchAction(GameEventDispatcher dispatcher, WaitingQueueResponse data) {
        this.dispatcher = dispatcher;
        this.data = data;
    }
}
