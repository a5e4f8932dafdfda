/*
 * Can be instantiated only through the public byte constructor, which ignores its argument.
 */
package com.fenbeza.ui;

public final class Marker2 {
    private Marker2() {}

    public Marker2(byte b) {
        this();
    }
}
