/*
 * Tag handler for a columns block. Each column tag adds a ColumnSpec, the attributes that follow
 * fill in the newest spec, and that column's end tag adds its resolved width to totalWidth. An end
 * tag that arrives while no column is open is the block's own end, and it passes the parser to the
 * listener.
 */
package com.fenbeza.ui;

import java.util.ArrayList;

final class ColumnsParser implements TagHandler {
    private ColumnsListener listener;
    /**
     * Size that each column width resolves against; TableView2 passes the page width here.
     */
    private int columnsCount;
    int totalWidth = 0;
    private boolean inColumn = false;

    final ArrayList<ColumnSpec> columns = new ArrayList<>();

    ColumnsParser(ColumnsListener listener, int columnsCount) {
        this.listener = listener;
        this.columnsCount = columnsCount;
    }

    @Override
    public void onTagStart(String name) {
        if (name.equals("column")) {
            inColumn = true;
            columns.add(new ColumnSpec());
        } else
            throw new IllegalArgumentException("not supported tag " + name + " in <Columns>");
    }

    @Override
    public void onAttribute(String name, String value) {
        // Attributes that arrive outside an open column are ignored without an error.
        if (inColumn) {
            switch (name) {
                case "columnWidth":
                    columns.get(columns.size() - 1).columnWidth = value;
                    break;
                case "columnAlign":
                    columns.get(columns.size() - 1).columnAlign = value;
                    break;
                default:
                    throw new IllegalArgumentException("not supported attribute " + name + " in <Column>");
            }
        }
    }

    @Override
    public void build() {
    }

    @Override
    public void onTagEnd() throws Throwable {
        if (inColumn) {
            inColumn = false;
            // Resolving at the column's end sees both attributes, whichever order they came in.
            totalWidth += columns.get(columns.size() - 1).getWidth().resolve(columnsCount);
        } else {
            listener.onColumnsParsed(this);
        }
    }
}
