/*
 * Chained setters fill public fields, and build copies them into a new GameType. Unset bytes stay
 * 0 and unset stakes stay null, which makes the resulting GameType's blind getters, equals and
 * hashCode throw.
 */
package com.fenbeza.ui;

public final class GameTypeBuilder {
    public byte mode;
    public byte limit;
    public Stakes stakes;
    public byte variant;
    public byte tier;

    public final GameTypeBuilder setMode(byte mode) {
        this.mode = mode;
        return this;
    }

    public final GameTypeBuilder setLimit(byte limit) {
        this.limit = limit;
        return this;
    }

    public final GameTypeBuilder setStakes(Stakes stakes) {
        this.stakes = stakes;
        return this;
    }

    public final GameTypeBuilder setVariant(byte variant) {
        this.variant = variant;
        return this;
    }

    public final GameTypeBuilder setTier(byte tier) {
        this.tier = tier;
        return this;
    }

    /**
     * Each call makes a new GameType, so one builder can produce several.
     */
    public final GameType build() {
        return new GameType(this, (byte) 0);
    }
}
