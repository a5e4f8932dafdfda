/*
 * Holds either a failure reason or player data with its seat and index. failReason is null exactly
 * when playerData is set.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerDataResult {
    public final String failReason;
    public final PlayerNoteData playerData;
    public final int seat;
    public final int index;

    /**
     * A failure has null playerData and seat and index both 0.
     */
    public PlayerDataResult(String failReason) {
        Intrinsics.checkNotNullParameter(failReason, "failReason");
        this.failReason = failReason;
        this.seat = 0;
        this.index = 0;
        this.playerData = null;
    }

    /**
     * seat and index default to 0. Outside callers reach this through the marker constructor.
     */
    private PlayerDataResult(PlayerNoteData playerData) {
        this(playerData, 0, 0);
    }

    public PlayerDataResult(PlayerNoteData playerData, int seat, int index) {
        // playerData is required; a null throws before any field is set.
        Intrinsics.checkNotNullParameter(playerData, "playerData");
        this.failReason = null;
        this.playerData = playerData;
        this.seat = seat;
        this.index = index;
    }

    public final String toString() {
        return super.toString();
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public PlayerDataResult(PlayerNoteData playerData, byte marker) {
        this(playerData);
    }
}
