/*
 * A holder type with a private constructor; the byte argument is ignored.
 */
package com.fenbeza.ui;

public final class NonInstantiable2 {
    private NonInstantiable2() {}

    public NonInstantiable2(byte marker) {
        this();
    }
}
