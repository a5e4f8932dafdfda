package com.fenbeza.ui;

import com.fenbeza.ui.aka;

/**
 * Compares tier with search.nearest at call time, so nearest must be non-null.
 */
public final class TierMatcher implements aka {
    private final PointSearch search;

    @Override
    public final boolean a(Object o) {
        PointSearch search = this.search;
        return ((Reward) o).tier == search.nearest.tier;
    }

    public TierMatcher(PointSearch search) {
        this.search = search;
    }
}
