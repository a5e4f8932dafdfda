/*
 * Turns a dispatched event into a call to a listener's onReset.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ArrayTimedDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int[] targets;
    private final long time;

    @Override
    public final Object invoke(Object object) {
        TablePlayerListener listener = (TablePlayerListener) object;
        // onReset takes no arguments, so nothing stored in this action reaches the listener.
        listener.onReset();
        return Unit.INSTANCE;
    }

    ArrayTimedDispatchAction(GameEventDispatcher dispatcher, int[] targets, long time) {
        this.dispatcher = dispatcher;
        this.targets = targets;
        this.time = time;
    }
}
