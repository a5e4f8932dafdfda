package com.fenbeza.ui;

/**
 * Maps a reward to its points, for use in stream mapping.
 */
public final class PointsGetter implements Mapper {
    public static final Mapper INSTANCE = new PointsGetter();
    private PointsGetter() {}

    @Override
    public final Object apply(Object o) {
        return ((Reward) o).points;
    }
}
