/*
 * Mutable inputs for a Countdown; its constructor can only be called from within this package.
 */
package com.fenbeza.ui;

public final class CountdownBuilder {
    public boolean positive;
    public long duration;

    CountdownBuilder(final byte marker) {
        this();
    }

    private CountdownBuilder() {
    }
}
