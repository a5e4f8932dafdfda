/*
 * Copies a player's seat, name, stack, position, hole cards, winnings, status, rank, bounty and
 * note from a builder. Construction fails if the builder's name or holeCards was never set.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of a PlayerDataBuilder; name and holeCards are required.
 */
public final class PlayerNoteData {
    /**
     * EMPTY is one shared PlayerDataCompanion created when the class loads.
     */
    public static final PlayerDataCompanion EMPTY = new PlayerDataCompanion((byte) 0);
    public final int seat;
    public final String name;
    public final long stack;
    public final int position;
    public final byte[] holeCards;
    public final long winnings;
    public final byte status;
    public final int rank;
    public final long bounty;
    public final PlayerNote playerNote;

    public PlayerNoteData(PlayerDataBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.seat = builder.seat;
        this.name = builder.name;
        // A null name throws UninitializedPropertyAccessException naming "name". Fields already
        // assigned are lost with the object.
        if (this.name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }
        this.stack = builder.stack;
        this.position = builder.position;
        // The array is shared with the builder, not copied.
        this.holeCards = builder.holeCards;
        if (this.holeCards == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holeCards");
        }
        this.winnings = builder.winnings;
        this.status = builder.status;
        this.rank = builder.rank;
        this.bounty = builder.bounty;
        // playerNote is not checked and may be null.
        this.playerNote = builder.playerNote;
    }

    public final String toString() {
        return super.toString();
    }
}
