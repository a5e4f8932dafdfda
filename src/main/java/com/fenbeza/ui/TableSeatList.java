/*
 * Holds a table id and an array of seat numbers. Neither is checked for null.
 */
package com.fenbeza.ui;

public final class TableSeatList {
    public final TableId tableId;
    public final Integer[] seats;

    public TableSeatList(TableId tableId, Integer[] seats) {
        this.tableId = tableId;
        this.seats = seats;
    }

    public final String toString() {
        return super.toString();
    }
}
