package com.fenbeza.ui;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epq;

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
        return eoq.a;
    }

    ByteDispatchAction(GameEventDispatcher dispatcher, byte value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }
}
