package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers the stored byte to onStageChanged, which takes no table argument.
 */
final class ByteValueDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final byte value;

    @Override
    public final Object a(Object object) {
        byte value = this.value;
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onStageChanged(value);
        return Unit.INSTANCE;
    }

    ByteValueDispatchAction(GameEventDispatcher dispatcher, byte value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }
}
