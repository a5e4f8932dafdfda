package com.fenbeza.ui;

/**
 * A seat's player update: the player's data with the two ints of a sit reply, or, when the server
 * turned the sit down, only its reason.
 */
public final class PlayerUpdate {
    public final String failReason;
    public final PlayerNoteData player;
    public final int paramA;
    public final int paramB;

    public PlayerUpdate(String failReason) {
        this.failReason = failReason;
        this.player = null;
        this.paramA = 0;
        this.paramB = 0;
    }

    public PlayerUpdate(PlayerNoteData player, int paramA, int paramB) {
        this.failReason = null;
        this.player = player;
        this.paramA = paramA;
        this.paramB = paramB;
    }

    public PlayerUpdate(PlayerNoteData player) {
        this(player, 0, 0);
    }
}
