/*
 * Holds no state; the byte constructor ignores its argument.
 */
package com.fenbeza.ui;

public final class ServicesMapLoaderDefaults {
    private ServicesMapLoaderDefaults() {
    }

    public ServicesMapLoaderDefaults(byte b) {
        this();
    }
}
