/*
 * Stack amount held at one table; both fields are set once.
 */
package com.fenbeza.ui;

public final class TableStack {
    public final TableId tableId;
    public final long stack;

    public TableStack(TableId tableId, long stack) {
        this.tableId = tableId;
        this.stack = stack;
    }
}
