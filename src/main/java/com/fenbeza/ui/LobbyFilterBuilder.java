/*
 * Mutable inputs for a LobbyFilter; LobbyFilter.builder() resets its one shared instance and hands
 * it out.
 */
package com.fenbeza.ui;

public final class LobbyFilterBuilder {
    public boolean positive;
    public byte level;
    public int count;
    public long limit;
    public int filter;
    public int variant;

    LobbyFilterBuilder(final byte marker) {
        this();
    }

    private LobbyFilterBuilder() {
    }
}
