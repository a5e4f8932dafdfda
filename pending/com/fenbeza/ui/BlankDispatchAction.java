package com.fenbeza.ui;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epq;

/**
 * Delivers onTurnStarted with the owning table and is created by dispatchOpened.
 */
final class BlankDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        ((TablePlayerListener) object).onTurnStarted(dispatcher.owner);
        return eoq.a;
    }

    BlankDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
