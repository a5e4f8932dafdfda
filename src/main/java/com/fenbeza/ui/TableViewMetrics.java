/*
 * An immutable width and height pair. Equality, hashing and toString use both values. The
 * constructor takes width before height.
 */
package com.fenbeza.ui;

public final class TableViewMetrics {
    public final int height;
    public final int width;

    public TableViewMetrics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        boolean r0 = true;
        if (this == o) {
            return true;
        }
        if (o instanceof TableViewMetrics) {
            TableViewMetrics tableViewMetrics = (TableViewMetrics) o;
            // The width is checked first, and the height only when the widths match.
            if (this.width == tableViewMetrics.width) {
                r0 = true;
            } else {
                r0 = false;
            }
            if (r0) {
                if (this.height != tableViewMetrics.height) {
                    r0 = false;
                }
            }
            return r0;
        }
        // Null and objects of other types are not equal.
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, 100x50 hashes to 3150 while 50x100 hashes to 1650, so swapped sizes stay
        // distinct.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        return "TableViewMetrics(width=" + this.width + ", height=" + this.height + ")";
    }
}
