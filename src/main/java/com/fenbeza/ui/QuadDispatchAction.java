package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onTurnChanged: the type field fills the listener's index parameter and index fills
 * type. timeout passes through unchanged.
 */
final class QuadDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int type;
    private final int index;
    private final int timeout;

    @Override
    public final Object a(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int type = this.type;
        int index = this.index;
        int timeout = this.timeout;
        TablePlayerListener listener = (TablePlayerListener) object;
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
