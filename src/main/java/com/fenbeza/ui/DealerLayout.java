/*
 * Pairs a dealer image id with a non-null array of position metrics.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DealerLayout {
    
    public final int dealerImage;
    
    public final PositionMetrics[] positions;

    public DealerLayout(int dealerImage, PositionMetrics[] positions) {
        Intrinsics.checkParameterIsNotNull(positions, "positions");

        this.dealerImage = dealerImage;
        // Stores the caller's array itself, not a copy.
        this.positions = positions;
    }

}
