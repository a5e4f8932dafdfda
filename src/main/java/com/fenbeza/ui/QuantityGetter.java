/*
 * Singleton Function that maps a Reward to its quantity, boxed.
 */
package com.fenbeza.ui;

import java.util.function.Function;

public final class QuantityGetter implements Function {
    public static final Function INSTANCE = new QuantityGetter();
    private QuantityGetter() {}

    @Override
    public final Object apply(Object o) {
        return ((Reward) o).quantity;
    }
}
