/*
 * Collects a name, an optional level and a note, then builds a PlayerNote from itself.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

public final class PlayerNoteBuilder {

    public String name;
    public int level;
    /**
     * levelSet records that setLevel was called, so a level of 0 can be told apart from no level.
     */
    public boolean levelSet;
    public String note;

    public PlayerNoteBuilder() {
    }

    public PlayerNoteBuilder(byte b) {
        this();
    }

    public final PlayerNoteBuilder setLevel(final int i) {
        levelSet = true;
        level = i;
        return this;
    }

    public final PlayerNoteBuilder setNote(final String str) {
        // A null note is stored as an empty string, so note is never null after setNote.
        if(str == null) {
            note = "";
        } else {
            note = str;
        }
        return this;
    }

    public final PlayerNote build() {
        // The builder itself is handed to PlayerNote's constructor, which reads these fields.
        return new PlayerNote(this, (byte) 0);
    }
}
