package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers the stored byte to onTimeoutChanged. That callback takes no table, so listeners get the
 * value alone.
 */
final class ByteDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final byte value;

    @Override
    public final Object a(Object object) {
        byte timeout;
        timeout = this.value;
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onTimeoutChanged(timeout);
        return Unit.INSTANCE;
    }

    ByteDispatchAction(GameEventDispatcher dispatcher, byte value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }
}
