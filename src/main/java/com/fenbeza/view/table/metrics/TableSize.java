package com.fenbeza.view.table.metrics;

import com.fenbeza.ui.TableSizeCompanion;

/**
 * The sizes a table is laid out for. index is the value a table screen keeps in its arguments and
 * the key of the metrics caches; it equals the ordinal, so TableSize.values()[index] gives the size
 * back.
 */
public enum TableSize {
    SMALL(0),
    NORMAL(1),
    LARGE(2);

    public static final TableSizeCompanion sentinel = new TableSizeCompanion();

    public final int index;

    TableSize(int index) {
        this.index = index;
    }
}
