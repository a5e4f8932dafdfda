/*
 * Predicate that is true when a Reward's tier equals search.nearest's, read fresh at each test.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TierMatcher2 implements Predicate {
    private final PointSearch search;

    @Override
    public final boolean test(Object o) {
        PointSearch search = this.search;
        return ((Reward) o).tier == search.nearest.tier;
    }

    public TierMatcher2(PointSearch search) {
        this.search = search;
    }
}
