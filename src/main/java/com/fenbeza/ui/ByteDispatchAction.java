/*
 * Delivers one stored byte to a listener as the new timeout through onTimeoutChanged.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ByteDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final byte value;

    @Override
    public final Object invoke(Object object) {
        byte timeout;
        timeout = this.value;
        TablePlayerListener listener = (TablePlayerListener) object;
        // Only the byte goes out; the dispatcher's owner is not passed to this callback.
        listener.onTimeoutChanged(timeout);
        return Unit.INSTANCE;
    }

    ByteDispatchAction(GameEventDispatcher dispatcher, byte value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }
}
