package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onSeatFolded with the owning table and the stored seat index.
 */
final class ChangeDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object a(Object object) {
        int index = this.index;
        ((TablePlayerListener) object).onSeatFolded(this.dispatcher.owner, index);
        return Unit.INSTANCE;
    }

    ChangeDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
