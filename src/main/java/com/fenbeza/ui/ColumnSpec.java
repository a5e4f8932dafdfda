/*
 * Holds one table column's raw width and alignment text and turns them into a DimensionSpec and
 * Gravity flags for the cell.
 */
package com.fenbeza.ui;

import android.view.Gravity;

final class ColumnSpec {
    private final DimensionSpec defaultWidth = DimensionSpec.parse("*");
    final int gravityStart = gravityOf("start");
    String columnWidth;
    String columnAlign;

    final DimensionSpec getWidth() {
        // The width is parsed again on every call, and an unset width falls back to the shared "*"
        // spec.
        return null == columnWidth ? defaultWidth : DimensionSpec.parse(columnWidth);
    }

    static int gravityOf(String alignAttr) {
        switch (alignAttr) {
            case "center":
                return Gravity.CENTER;
            case "end":
                return Gravity.END | Gravity.CENTER_VERTICAL;
            case "start":
                return Gravity.START | Gravity.CENTER_VERTICAL;
            // Any other name gives 0, meaning no gravity flags.
            default:
                return 0;
        }
    }
}
