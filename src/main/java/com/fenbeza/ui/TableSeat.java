/*
 * Holds one seat on a table and whether it is occupied.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableSeat {
    public final TableId tableId;
    public final int seat;
    public final boolean occupied;

    public TableSeat(TableId tableId, int seat, boolean occupied) {
        // Only tableId is null-checked.
        Intrinsics.checkNotNullParameter(tableId, "tableId");
        this.tableId = tableId;
        this.seat = seat;
        this.occupied = occupied;
    }

    public final String toString() {
        return super.toString();
    }
}
