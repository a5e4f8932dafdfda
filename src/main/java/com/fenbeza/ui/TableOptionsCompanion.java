package com.fenbeza.ui;

/**
 * Holds no state; one instance sits in TableOptions.COMPANION.
 */
public final class TableOptionsCompanion {
    private TableOptionsCompanion() {
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public TableOptionsCompanion(byte marker) {
        this();
    }
}
