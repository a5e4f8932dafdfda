package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onReset, a callback without arguments, to one observer at a time.
 */
final class ArrayTimedDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int[] targets;
    private final long time;

    @Override
    public final Object a(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onReset();
        return Unit.INSTANCE;
    }

    ArrayTimedDispatchAction(GameEventDispatcher dispatcher, int[] targets, long time) {
        this.dispatcher = dispatcher;
        this.targets = targets;
        this.time = time;
    }
}
