/*
 * A final class whose only public constructor takes a byte and ignores it.
 */
package com.fenbeza.ui;

public final class NonInstantiable {
    private NonInstantiable() {
    }

    public NonInstantiable(byte marker) {
        this();
    }
}
