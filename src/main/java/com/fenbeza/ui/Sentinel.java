/*
 * Can be instantiated only through the byte constructor, which ignores its argument;
 * TaskQueue.DEFAULT holds one such instance.
 */
package com.fenbeza.ui;

public final class Sentinel {
    private Sentinel() {}

    public Sentinel(byte b) {
        this();
    }
}
