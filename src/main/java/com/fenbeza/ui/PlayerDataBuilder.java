package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable builder; name and holeCards must be set before build().
 */
public final class PlayerDataBuilder {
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

    public final PlayerDataBuilder setName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        return this;
    }

    /**
     * Throws through throwUninitialized while name is still unset.
     */
    public final String getName() {
        String str = this.name;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }
        return str;
    }

    public final PlayerDataBuilder setHoleCards(byte[] holeCards) {
        Intrinsics.checkNotNullParameter(holeCards, "holeCards");
        this.holeCards = holeCards;
        return this;
    }

    public final PlayerDataBuilder setPlayerNote(PlayerNote playerNote) {
        Intrinsics.checkNotNullParameter(playerNote, "playerNote");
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
