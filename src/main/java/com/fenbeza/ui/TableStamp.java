/*
 * Holds a timestamp for a table. The table id is required.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableStamp {
    public final TableId tableId;
    public final long timestamp;

    /**
     * A null table id throws before the timestamp is stored.
     */
    public TableStamp(TableId tableIdentifier, long timestamp) {
        Intrinsics.checkNotNullParameter(tableIdentifier, "tableIdentifier");
        this.tableId = tableIdentifier;
        this.timestamp = timestamp;
    }

    public final String toString() {
        return super.toString();
    }
}
