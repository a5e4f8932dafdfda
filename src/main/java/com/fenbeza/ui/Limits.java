/*
 * Empty holder; the public byte constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class Limits {
    private Limits () {
    }

    public Limits ( byte b ) {
        this();
    }
}
