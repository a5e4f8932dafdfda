package com.fenbeza.ui;

/**
 * Pairs a table id with a slot byte; nothing is checked.
 */
public final class TableSlot {
    public final SatelliteId tableId;
    public final byte slot;

    public TableSlot(SatelliteId tableId, byte slot) {
        this.tableId = tableId;
        this.slot = slot;
    }

    public final String toString() {
        return super.toString();
    }
}
