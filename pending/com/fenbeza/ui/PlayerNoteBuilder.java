package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

/**
 * Mutable builder; name and holeCards must be set before build().
 */
public final class PlayerNoteBuilder {
    public int seat;
    public String name;
    public long stack;
    public int position;
    public byte[] holeCards;
    public long winnings;
    public byte status;
    public int rank;
    public long bounty;
    /**
     * Defaults to PlayerNote.EMPTY so built data always carries a note.
     */
    PlayerNote playerNote = PlayerNote.EMPTY;

    public final PlayerNoteBuilder setName(String name) {
        Checks.checkParameterNotNull(name, "name");
        this.name = name;
        return this;
    }

    /**
     * Throws through throwUninitialized while name is still unset.
     */
    public final String getName() {
        String str = this.name;
        if (str == null) {
            Checks.throwUninitialized("name");
        }
        return str;
    }

    public final PlayerNoteBuilder setHoleCards(byte[] holeCards) {
        Checks.checkParameterNotNull(holeCards, "holeCards");
        this.holeCards = holeCards;
        return this;
    }

    public final PlayerNoteBuilder setPlayerNote(PlayerNote playerNote) {
        Checks.checkParameterNotNull(playerNote, "playerNote");
        this.playerNote = playerNote;
        return this;
    }

    /**
     * Fails if name or holeCards was never set.
     */
    public final PlayerNoteData build() {
        return new PlayerNoteData(this);
    }
}
