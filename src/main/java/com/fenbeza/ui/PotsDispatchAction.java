package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onPotsChanged with the stored array itself, not a copy, so later changes to it are
 * visible to listeners.
 */
final class PotsDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int[] targets;

    @Override
    public final Object a(Object object) {
        ((TablePlayerListener) object).onPotsChanged(this.dispatcher.owner, this.targets);
        return Unit.INSTANCE;
    }

    PotsDispatchAction(GameEventDispatcher dispatcher, int[] targets) {
        this.dispatcher = dispatcher;
        this.targets = targets;
    }
}
