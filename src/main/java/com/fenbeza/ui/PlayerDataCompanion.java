package com.fenbeza.ui;

/**
 * Holds no state; one instance sits in PlayerNoteData.EMPTY.
 */
public final class PlayerDataCompanion {
    private PlayerDataCompanion() {
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public PlayerDataCompanion(byte marker) {
        this();
    }
}
