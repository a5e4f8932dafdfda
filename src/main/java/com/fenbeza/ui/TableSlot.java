/*
 * Holds a table id and one byte slot value. Neither is checked.
 */
package com.fenbeza.ui;

public final class TableSlot {
    public final TableId tableId;
    public final byte slot;

    public TableSlot(TableId tableId, byte slot) {
        this.tableId = tableId;
        this.slot = slot;
    }

    public final String toString() {
        return super.toString();
    }
}
