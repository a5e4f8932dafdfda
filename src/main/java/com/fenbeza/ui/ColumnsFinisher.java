/*
 * Finishes column parsing: it unregisters the parser and hands its columns and total width to the
 * table.
 */
package com.fenbeza.ui;

final class ColumnsFinisher implements ColumnsListener {
    private final TableView2 table;

    @Override
    public void onColumnsParsed(ColumnsParser parser) throws Throwable {
        table.context.popHandler(parser);
        table.columnSpecs = parser.columns;
        // n columns get n+1 margins, so a margin of 24 with 3 columns gives 24*4 = 96 plus the
        // summed column widths.
        table.columnMargin = DimensionSpec.parse(table.columnMarginValue).value * (table.columnSpecs.size() + 1) + parser.totalWidth;
    }

    ColumnsFinisher(TableView2 table) {
        this.table = table;
    }
}
