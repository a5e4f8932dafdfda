/*
 * Holds no state; the byte constructor ignores its argument.
 */
package com.fenbeza.ui;

public final class DelayedActionDefaults {
    private DelayedActionDefaults() {
    }

    public DelayedActionDefaults(byte b) {
        this();
    }
}
