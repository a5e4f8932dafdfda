/*
 * Singleton Function that maps a Reward to its tier byte, boxed; PointSearch uses it to collect
 * tiers.
 */
package com.fenbeza.ui;

import java.util.function.Function;

final class TierGetter implements Function {
    static final Function INSTANCE = new TierGetter();
    private TierGetter() {}

    @Override
    public final Object apply(Object o) {
        return ((Reward) o).tier;
    }
}
