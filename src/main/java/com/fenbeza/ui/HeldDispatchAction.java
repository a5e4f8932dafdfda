package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onShowdown, whose only argument is the owning table.
 */
final class HeldDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object a(Object object) {
        ((TablePlayerListener) object).onShowdown(this.dispatcher.owner);
        return Unit.INSTANCE;
    }

    HeldDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
