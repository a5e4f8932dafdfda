/*
 * Holder class; the byte constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class RotationConstants {
    private RotationConstants() {
    }

    public RotationConstants(byte b) {
        this();
    }
}
