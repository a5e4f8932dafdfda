/*
 * Singleton Function that maps a Reward to its points value, boxed.
 */
package com.fenbeza.ui;

import java.util.function.Function;

public final class PointsGetter implements Function {
    public static final Function INSTANCE = new PointsGetter();
    private PointsGetter() {}

    @Override
    public final Object apply(Object o) {
        return ((Reward) o).points;
    }
}
