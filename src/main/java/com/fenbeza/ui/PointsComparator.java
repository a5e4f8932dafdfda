/*
 * Reducer that keeps the Reward whose points are closest to search.nearest's; ties keep the first,
 * so with nearest 100, points 90 and 110 keep 90.
 */
package com.fenbeza.ui;

public final class PointsComparator implements Reducer {
    private final PointSearch search;

    @Override
    public final Object reduce(Object o, Object o1) {
        PointSearch search = this.search;
        Reward a = (Reward) o;
        Reward b = (Reward) o1;

        long distA = Math.abs(a.points - search.nearest.points);
        long distB = Math.abs(b.points - search.nearest.points);

        return distA <= distB ? a : b;
    }

    public PointsComparator(PointSearch search) {
        this.search = search;
    }
}
