/*
 * Reducer that keeps the Reward whose quantity is closest to search.nearest's; with nearest 4,
 * quantities 2 and 5 give gaps 2 and 1, so 5 wins, and ties keep the first.
 */
package com.fenbeza.ui;

public final class QuantityComparator implements Reducer {
    private final PointSearch search;

    @Override
    public final Object reduce(Object o, Object o1) {
        PointSearch search = this.search;
        Reward a = (Reward) o;
        Reward b = (Reward) o1;

        int distA = Math.abs(a.quantity - search.nearest.quantity);
        int distB = Math.abs(b.quantity - search.nearest.quantity);

        return distA <= distB ? a : b;
    }

    public QuantityComparator(PointSearch search) {
        this.search = search;
    }
}
