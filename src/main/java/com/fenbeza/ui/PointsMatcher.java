/*
 * Predicate that is true when a Reward's points equal the value fixed at construction.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class PointsMatcher implements Predicate {
    private final long points;

    @Override
    public final boolean test(Object o) {
        long points = this.points;
        return ((Reward) o).points == points;
    }

    public PointsMatcher(long points) {
        this.points = points;
    }
}
