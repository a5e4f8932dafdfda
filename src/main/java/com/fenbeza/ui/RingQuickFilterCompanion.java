/*
 * Holds no state; the byte constructor only forwards to the private no-argument constructor.
 */
package com.fenbeza.ui;

public final class RingQuickFilterCompanion {
    private RingQuickFilterCompanion() {
    }

    public RingQuickFilterCompanion(byte b) {
        this();
    }
}
