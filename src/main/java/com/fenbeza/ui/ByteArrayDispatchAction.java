package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onActionBytesChanged with the stored array itself and no table argument, so listeners
 * share that array.
 */
final class ByteArrayDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final byte[] actionBytes;

    @Override
    public final Object a(Object object) {
        byte[] actionBytes;
        actionBytes = this.actionBytes;
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onActionBytesChanged(actionBytes);
        return Unit.INSTANCE;
    }

    ByteArrayDispatchAction(GameEventDispatcher dispatcher, byte[] actionBytes) {
        this.dispatcher = dispatcher;
        this.actionBytes = actionBytes;
    }
}
