/*
 * Empty holder; the public byte constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class Flags {
    private Flags () {
    }

    public Flags ( byte b ) {
        this();
    }
}
