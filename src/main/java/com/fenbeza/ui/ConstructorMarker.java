/*
 * Stateless type; the byte constructor ignores its argument and calls the private one.
 */
package com.fenbeza.ui;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(byte marker) {
        this();
    }
}
