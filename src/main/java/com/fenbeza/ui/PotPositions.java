/*
 * Holds a row count, a column count and an int grid. A null grid is rejected, and the array is
 * stored as passed without a copy.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PotPositions {
    public final int columns;
    public final int[][] positions;
    public final int rows;

    public PotPositions(int rows, int columns, int[][] positions) {
        Intrinsics.checkParameterIsNotNull(positions, "positions");
        this.rows = rows;
        this.columns = columns;
        this.positions = positions;
    }
}
