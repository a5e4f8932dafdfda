/*
 * Predicate that is true when a Reward's quantity equals search.nearest's, read fresh at each
 * test.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class QuantityMatcher implements Predicate {
    private final PointSearch search;

    @Override
    public final boolean test(Object o) {
        PointSearch search = this.search;
        return ((Reward) o).quantity == search.nearest.quantity;
    }

    public QuantityMatcher(PointSearch search) {
        this.search = search;
    }
}
