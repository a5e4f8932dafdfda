package com.fenbeza.ui;

/**
 * tableIdentifier must be non-null; timestamp is stored unchecked.
 */
public final class TableStamp {
    public final SatelliteId tableId;
    public final long timestamp;

    public TableStamp(SatelliteId tableIdentifier, long timestamp) {
        Checks.checkParameterNotNull(tableIdentifier, "tableIdentifier");
        this.tableId = tableIdentifier;
        this.timestamp = timestamp;
    }

    public final String toString() {
        return super.toString();
    }
}
