/*
 * Empty holder; the public byte constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class Constants {
    private Constants () {
    }

    public Constants ( byte b ) {
        this();
    }
}
