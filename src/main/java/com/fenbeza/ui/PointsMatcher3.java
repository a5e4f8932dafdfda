/*
 * Predicate that is true when a Reward's points equal search.nearest's; nearest is read at each
 * test, so later changes to it are followed.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class PointsMatcher3 implements Predicate {
    private final PointSearch search;

    @Override
    public final boolean test(Object o) {
        PointSearch search = this.search;
        return ((Reward) o).points == search.nearest.points;
    }

    public PointsMatcher3(PointSearch search) {
        this.search = search;
    }
}
