/*
 * Stateless type; the byte constructor ignores its argument and defers to the private constructor.
 */
package com.fenbeza.ui;

public final class UtilityHolder {
    private UtilityHolder() {
    }

    public UtilityHolder(byte marker) {
        this();
    }
}
