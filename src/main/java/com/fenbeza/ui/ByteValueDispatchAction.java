/*
 * Delivers one stored byte to a listener as the new stage through onStageChanged.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ByteValueDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final byte value;

    @Override
    public final Object invoke(Object object) {
        byte value = this.value;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The value stays a byte from constructor to callback, so nothing widens or truncates it.
        listener.onStageChanged(value);
        return Unit.INSTANCE;
    }

    ByteValueDispatchAction(GameEventDispatcher dispatcher, byte value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }
}
