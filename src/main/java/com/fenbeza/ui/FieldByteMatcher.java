/*
 * Predicate that is true when a Reward's tier equals the byte given at construction.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class FieldByteMatcher implements Predicate {
    private final byte tier;

    @Override
    public final boolean test(Object o) {
        byte rank = this.tier;
        return ((Reward) o).tier == rank;
    }

    public FieldByteMatcher(byte rank) {
        this.tier = rank;
    }
}
