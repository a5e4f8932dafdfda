/*
 * findNearest returns the distinct tier values found in points as a byte array, so tiers 1, 1, 3
 * give 1 and 3. nearest is read by the matchers and comparators and must be set before they run.
 */
package com.fenbeza.ui;


import java.util.List;
import java.util.stream.Collectors;

public final class PointSearch {
    public final Reward[] points;
    public Reward nearest;

    public PointSearch(Reward[] points) {
        this.points = points;
    }

    public final byte[] findNearest() {
        List<Byte> bytes = (List<Byte>) OptionalChain.of(points).map(TierGetter.INSTANCE).distinct().boxed().collect(Collectors.toList());
        byte[] arr = new byte[bytes.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = bytes.get(i);
        }
        return arr;
    }
}
