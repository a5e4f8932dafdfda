package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onSeatAllIn with the owning table and the stored seat index.
 */
final class ValueDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object a(Object object) {
        ((TablePlayerListener) object).onSeatAllIn(this.dispatcher.owner, this.index);
        return Unit.INSTANCE;
    }

    ValueDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
