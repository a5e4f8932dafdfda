/*
 * Reducer that keeps whichever of two Rewards is closer to a target, with distance tier gap times
 * 1000 plus points gap times 100 plus quantity gap; ties keep the first.
 */
package com.fenbeza.ui;

public final class DistanceComparator implements Reducer {
    private final Reward target;

    @Override
    public final Object reduce(Object o, Object o1) {
        Reward target = this.target;
        Reward a = (Reward) o;
        Reward b = (Reward) o1;

        // For a target with tier 2, points 10 and quantity 5: a at tier 1 scores 1000, b with
        // points 18 scores 800, so b is kept.
        int distA = (int) ((Math.abs((target.tier - a.tier) * 1000) + Math.abs((target.points - a.points) * 100L)))
                + Math.abs(target.quantity - a.quantity);
        int distB = (int) (Math.abs((target.tier - b.tier) * 1000) + Math.abs((target.points - b.points) * 100L)) + Math.abs(target.quantity - b.quantity);
        return distA <= distB ? a : b;
    }

    public DistanceComparator(Reward target) {
        this.target = target;
    }
}
