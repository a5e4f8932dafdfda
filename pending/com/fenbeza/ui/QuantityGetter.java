package com.fenbeza.ui;

/**
 * Maps a reward to its quantity, for use in stream mapping.
 */
public final class QuantityGetter implements Mapper {
    public static final Mapper INSTANCE = new QuantityGetter();
    private QuantityGetter() {}

    @Override
    public final Object apply(Object o) {
        return ((Reward) o).quantity;
    }
}
