package com.fenbeza.ui;

/**
 * The companion instance of RingQuickFilterFragment; it holds no state.
 */
public final class RingQuickFilterCompanion {
    private RingQuickFilterCompanion() {
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public RingQuickFilterCompanion(byte marker) {
        this();
    }
}
