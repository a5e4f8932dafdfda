/*
 * Immutable snapshot of a rebuy window. The builder constructor turns the builder's second counts
 * into absolute start and end times, anchored on the current clock. The second constructor moves
 * the start while keeping the end, and recomputes both second counts from the gap.
 */
package com.fenbeza.ui;

import java.util.Arrays;

public final class RebuyInfo {

    /**
     * builder() returns this one shared instance, so values set for an earlier build stay unless
     * overwritten.
     */
    private static final RebuyInfoBuilder defaultBuilder = new RebuyInfoBuilder();

    private final int rebuyTimeSeconds;
    private final int rebuyTimeLeftSeconds;
    public final long startTimeMillis;
    public final long endTimeMillis;
    private final boolean meShouldRebuy;
    private final boolean singleRebuyAvailable;
    private final boolean doubleRebuyAvailable;

    public final int[] playerSeats;

    public static final RebuyInfoBuilder builder() {
        return RebuyInfo.defaultBuilder;
    }

    public RebuyInfo(final RebuyInfoBuilder builder) {
        rebuyTimeSeconds = builder.rebuyTimeSeconds;
        rebuyTimeLeftSeconds = builder.rebuyTimeLeftSeconds;
        // The window ends rebuyTimeLeftSeconds from now and begins rebuyTimeSeconds before that
        // end. For example, 60 total and 45 left at clock T give end T+45000 and start T-15000.
        // The 1000L keeps both products in long arithmetic.
        endTimeMillis = System.currentTimeMillis() + rebuyTimeLeftSeconds * 1000L;
        startTimeMillis = endTimeMillis - rebuyTimeSeconds * 1000L;
        meShouldRebuy = builder.meShouldRebuy;
        singleRebuyAvailable = builder.singleRebuyAvailable;
        doubleRebuyAvailable = builder.doubleRebuyAvailable;
        playerSeats = builder.playerSeats;
    }

    public RebuyInfo(final RebuyInfo info, long startTimeMillis) {
        super();
        this.startTimeMillis = startTimeMillis;
        endTimeMillis = info.endTimeMillis;
        // Counts whole seconds, truncated: a 30500 ms gap gives 30, and the time left is set equal
        // to it.
        rebuyTimeSeconds = (int)((this.endTimeMillis - startTimeMillis) / 1000);
        rebuyTimeLeftSeconds = rebuyTimeSeconds;
        meShouldRebuy = info.meShouldRebuy;
        singleRebuyAvailable = info.singleRebuyAvailable;
        doubleRebuyAvailable = info.doubleRebuyAvailable;
        playerSeats = info.playerSeats;
    }

    public final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public final long getEndTimeMillis() {
        return endTimeMillis;
    }

    @Override
    public final String toString() {
        return "ShouldRebuyInfo{" + "rebuyTimeSeconds=" + rebuyTimeSeconds +
                ", rebuyTimeLeftSeconds=" + rebuyTimeLeftSeconds +
                ", startTimeMillis=" + startTimeMillis+
                ", meShouldRebuy=" + meShouldRebuy +
                ", singleRebuyAvailable=" + singleRebuyAvailable +
                ", doubleRebuyAvailable=" + doubleRebuyAvailable +
                ", playerSeats=" + Arrays.toString(playerSeats) +
                '}';
    }
}
