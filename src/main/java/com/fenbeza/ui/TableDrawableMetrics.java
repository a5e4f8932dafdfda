/*
 * An immutable pair of background and foreground ints. Equality, hashing and toString use both
 * values. Order matters, so swapping the two values gives an unequal instance.
 */
package com.fenbeza.ui;

public final class TableDrawableMetrics {
    public final int background;
    public final int foreground;

    public TableDrawableMetrics(int background, int foreground) {
        this.background = background;
        this.foreground = foreground;
    }

    @Override
    public final boolean equals(Object o) {
        boolean r0 = true;
        if (this == o) {
            return true;
        }
        if (o instanceof TableDrawableMetrics) {
            TableDrawableMetrics tableDrawableMetrics = (TableDrawableMetrics) o;
            // The background is compared first, and the foreground only if the backgrounds match.
            if (this.background == tableDrawableMetrics.background) {
                r0 = true;
            } else {
                r0 = false;
            }
            if (r0) {
                if (this.foreground != tableDrawableMetrics.foreground) {
                    r0 = false;
                }
            }
            return r0;
        }
        // Null and objects of other types return false.
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, background 2 and foreground 7 give 2*31+7 = 69.
        return (this.background * 31) + this.foreground;
    }

    @Override
    public final String toString() {
        return "TableDrawableMetrics(background=" + this.background + ", foreground=" + this.foreground + ")";
    }
}
