/*
 * Delivers a byte array of action values to a listener's onActionBytesChanged.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ByteArrayDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final byte[] actionBytes;

    @Override
    public final Object invoke(Object object) {
        byte[] actionBytes;
        actionBytes = this.actionBytes;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The array is passed as the same reference the constructor received, so changes made by
        // either side are seen by the other.
        listener.onActionBytesChanged(actionBytes);
        return Unit.INSTANCE;
    }

    ByteArrayDispatchAction(GameEventDispatcher dispatcher, byte[] actionBytes) {
        this.dispatcher = dispatcher;
        this.actionBytes = actionBytes;
    }
}
