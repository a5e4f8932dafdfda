package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onTurnStarted with the owning table and is created by dispatchOpened.
 */
final class BlankDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;

    @Override
    public final Object a(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        ((TablePlayerListener) object).onTurnStarted(dispatcher.owner);
        return Unit.INSTANCE;
    }

    BlankDispatchAction(GameEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
