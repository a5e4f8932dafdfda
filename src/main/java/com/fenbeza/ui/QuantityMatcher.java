package com.fenbeza.ui;

import com.fenbeza.ui.aka;

/**
 * Reads search.nearest on each call, so nearest must be set first.
 */
public final class QuantityMatcher implements aka {
    private final PointSearch search;

    @Override
    public final boolean a(Object o) {
        PointSearch search = this.search;
        return ((Reward) o).quantity == search.nearest.quantity;
    }

    public QuantityMatcher(PointSearch search) {
        this.search = search;
    }
}
