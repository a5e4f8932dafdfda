/*
 * Empty companion holder; FilterContainerFragment creates its single static instance with marker
 * 0.
 */
package com.fenbeza.ui;

public final class FilterContainerCompanion {
    private FilterContainerCompanion() {
    }

    public FilterContainerCompanion(byte marker) {
        this();
    }
}
