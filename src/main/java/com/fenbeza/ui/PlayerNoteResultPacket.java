/*
 * Packet 91 carrying a PlayerNote, either passed in or decoded from a name followed by an optional
 * level and an optional note, each preceded by a presence flag.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

// id:91
public final class PlayerNoteResultPacket extends Packet {
    public final PlayerNote note;

    public PlayerNoteResultPacket(PlayerNote note) {
        super((byte) 91);
        this.note = note;
    }

    PlayerNoteResultPacket(byte[] raw) {
        super((byte) 91, raw);
        PlayerNoteBuilder noteBuilder = PlayerNote.obtainBuilder();
        noteBuilder.name = this.data.readString();
        // When a presence flag is false, its setter is not called and that field keeps the
        // builder's value.
        if (this.data.readBoolean()) {
            noteBuilder.setLevel(this.data.readNumber().intValue());
        }
        if (this.data.readBoolean()) {
            noteBuilder.setNote(this.data.readString());
        }
        this.note = noteBuilder.build();
    }

    public final PlayerNote getNote() {
        return note;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
