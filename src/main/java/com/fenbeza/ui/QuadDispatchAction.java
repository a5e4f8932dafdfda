/*
 * Delivers a turn change with two ints and a timeout to onTurnChanged, together with the owner
 * table player.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class QuadDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int type;
    private final int index;
    private final int timeout;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int type = this.type;
        int index = this.index;
        int timeout = this.timeout;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The stored type fills the callback's index parameter and the stored index fills its type
        // parameter. QuadDispatchAction(d, 2, 5, 30) arrives as index 2, type 5 and timeout 30.
        listener.onTurnChanged(dispatcher.owner, type, index, timeout);
        return Unit.INSTANCE;
    }

    QuadDispatchAction(GameEventDispatcher dispatcher, int type, int index, int timeout) {
        this.dispatcher = dispatcher;
        this.type = type;
        this.index = index;
        this.timeout = timeout;
    }
}
