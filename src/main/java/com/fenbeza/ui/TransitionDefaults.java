/*
 * Holds no state; the byte constructor ignores its argument.
 */
package com.fenbeza.ui;

public final class TransitionDefaults {
    private TransitionDefaults() {
    }

    public TransitionDefaults(byte b) {
        this();
    }
}
