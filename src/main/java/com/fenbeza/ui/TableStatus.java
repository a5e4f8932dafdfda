/*
 * A player's stack and seat at one table; the table id must be non-null.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableStatus {
    public final TableId tableId;
    public final long stack;
    public final int seat;

    public TableStatus(TableId tableId, long stack, int seat) {
        Intrinsics.checkNotNullParameter(tableId, "tableId");
        this.tableId = tableId;
        this.stack = stack;
        this.seat = seat;
    }
}
