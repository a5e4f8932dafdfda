package com.fenbeza.ui;

public final class TableSeat {
    public final SatelliteId tableId;
    public final int seat;
    public final boolean occupied;

    /**
     * tableId must be non-null; seat is not range-checked.
     */
    public TableSeat(SatelliteId tableId, int seat, boolean occupied) {
        Checks.checkParameterNotNull(tableId, "tableId");
        this.tableId = tableId;
        this.seat = seat;
        this.occupied = occupied;
    }

    public final String toString() {
        return super.toString();
    }
}
