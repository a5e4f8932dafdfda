/*
 * Stores the raw rowHeight text, replacing the table's default of 48.
 */
package com.fenbeza.ui;

final class RowHeightSetter implements AttributeHandler {
    private final TableView2 table;

    @Override
    public void apply(String value) {
        table.rowHeightValue = value;
    }

    RowHeightSetter(TableView2 table) {
        this.table = table;
    }

}
