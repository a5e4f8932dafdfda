/*
 * Delivers a player note for a seat index to onPlayerNoteChanged.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NoteDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int index;
    private final PlayerNote note;

    @Override
    public final Object invoke(Object object) {
        int index = this.index;
        PlayerNote note = this.note;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The dispatcher is held but not used here. The listener receives only the index and the
        // PlayerNote given to the constructor, and no owner.
        listener.onPlayerNoteChanged(index, note);
        return Unit.INSTANCE;
    }

    NoteDispatchAction(GameEventDispatcher dispatcher, int index, PlayerNote note) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.note = note;
    }
}
