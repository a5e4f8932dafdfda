package com.fenbeza.ui;

/**
 * Maps a reward to its tier, for use in stream mapping.
 */
final class TierGetter implements Mapper {
    static final Mapper INSTANCE = new TierGetter();
    private TierGetter() {}

    @Override
    public final Object apply(Object o) {
        return ((Reward) o).tier;
    }
}
