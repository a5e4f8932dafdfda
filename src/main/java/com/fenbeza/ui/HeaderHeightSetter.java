/*
 * Stores the raw headerHeight text; when it is absent, TableView2 copies the row height.
 */
package com.fenbeza.ui;

final class HeaderHeightSetter implements AttributeHandler {
    private final TableView2 table;

    @Override
    public void apply(String value) {
        table.headerHeightValue = value;
    }

    HeaderHeightSetter(TableView2 table) {
        this.table = table;
    }

}
