/*
 * Delivers a seat's new PlayerState to onSeatDataChanged; GameEventDispatcher.dispatchSlot creates
 * it.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SlotDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int type;
    private final int index;
    private final PlayerState data;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int type = this.type;
        int index = this.index;
        PlayerState data = this.data;
        TablePlayerListener listener = (TablePlayerListener) object;
        // dispatchSlot passes the seat index into type and the status into index, and both are
        // handed on in that order. For example, dispatchSlot(2, 3, s) reaches
        // onSeatDataChanged(owner, 2, 3, s).
        listener.onSeatDataChanged(dispatcher.owner, type, index, data);
        return Unit.INSTANCE;
    }

    SlotDispatchAction(GameEventDispatcher dispatcher, int type, int index, PlayerState data) {
        this.dispatcher = dispatcher;
        this.type = type;
        this.index = index;
        this.data = data;
    }
}
