/*
 * Mutable inputs for a Reward; its constructor can only be called from within this package.
 */
package com.fenbeza.ui;

public final class RewardBuilder {
    public boolean positive;
    public byte tier;
    public int quantity;
    public long points;

    RewardBuilder(final byte marker) {
        this();
    }

    private RewardBuilder() {
    }
}
