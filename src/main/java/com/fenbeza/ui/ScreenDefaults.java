/*
 * Holds no state; the byte constructor ignores its argument.
 */
package com.fenbeza.ui;

public final class ScreenDefaults {
    private ScreenDefaults() {
    }

    public ScreenDefaults(byte b) {
        this();
    }
}
