package com.fenbeza.ui;

public final class TableCountdown {
    public final SatelliteId tableId;
    public final long timestamp;
    public final int count;

    /**
     * tableIdentifier must be non-null; timestamp and count are stored unchecked.
     */
    public TableCountdown(SatelliteId tableIdentifier, long timestamp, int count) {
        Checks.checkParameterNotNull(tableIdentifier, "tableIdentifier");
        this.tableId = tableIdentifier;
        this.timestamp = timestamp;
        this.count = count;
    }

    public final String toString() {
        return super.toString();
    }
}
