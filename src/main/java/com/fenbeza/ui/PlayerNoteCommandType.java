/*
 * Request type that sends a PlayerNote and, from the PlayerNoteResultPacket reply, yields the
 * returned note only if its name matches the note held by current().
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerNoteCommandType extends BaseQuery {
    private final byte typeCode;

    public PlayerNoteCommandType(ScreenEngine engine) {
        // The reply class registered here is what convertResult casts to.
        super(PlayerNoteResultPacket.class, engine, true, 8);
        Intrinsics.checkNotNullParameter(engine, "engine");
        typeCode = 91;
    }

    @Override
    public final OutgoingPacket toQuery(Object query) {
        PlayerNote note = (PlayerNote) query;
        Intrinsics.checkNotNullParameter(note, "queryParameter");
        return new PlayerNotePacket(note);
    }

    @Override
    public final Object convertResult(IncomingPacket packet) {
        PlayerNoteResultPacket incomingCommand = (PlayerNoteResultPacket) packet;
        Intrinsics.checkNotNullParameter(incomingCommand, "incomingCommand");
        // Example: a query for name A answered with a note for B yields null, and so does any
        // reply while current() returns null.
        PlayerNote note = (PlayerNote) current();
        // Only answers that belong to the note currently asked for are passed on.
        return note == null || !Intrinsics.areEqual((Object) incomingCommand.getNote().getName(), (Object) note.getName())
                ? null
                : incomingCommand.getNote();
    }
}
