package com.fenbeza.ui;

/**
 * Pairs a table id with seat numbers; neither is null-checked.
 */
public final class TableSeatList {
    public final SatelliteId tableId;
    public final Integer[] seats;

    public TableSeatList(SatelliteId tableId, Integer[] seats) {
        this.tableId = tableId;
        this.seats = seats;
    }

    public final String toString() {
        return super.toString();
    }
}
