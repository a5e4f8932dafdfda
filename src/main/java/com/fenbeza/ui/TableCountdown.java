/*
 * Holds a count and a timestamp for one table.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableCountdown {
    public final TableId tableId;
    public final long timestamp;
    public final int count;

    public TableCountdown(TableId tableIdentifier, long timestamp, int count) {
        // The table id is required; timestamp and count are not checked.
        Intrinsics.checkNotNullParameter(tableIdentifier, "tableIdentifier");
        this.tableId = tableIdentifier;
        this.timestamp = timestamp;
        this.count = count;
    }

    public final String toString() {
        return super.toString();
    }
}
