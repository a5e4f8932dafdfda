/*
 * Stores the table's raw columnMargin text, left unparsed until columns and rows are built.
 */
package com.fenbeza.ui;

final class ColumnMarginSetter implements AttributeHandler {
    private final TableView2 table;

    @Override
    public void apply(String value) {
        table.columnMarginValue = value;
    }

    ColumnMarginSetter(TableView2 table) {
        this.table = table;
    }
}
