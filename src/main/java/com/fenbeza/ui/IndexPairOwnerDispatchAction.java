package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onSeatTimeout with the owning table and the stored seat index to one observer.
 */
final class IndexPairOwnerDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final int index;

    @Override
    public final Object a(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int index = this.index;
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onSeatTimeout(dispatcher.owner, index);
        return Unit.INSTANCE;
    }

    IndexPairOwnerDispatchAction(GameEventDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }
}
