/*
 * An immutable value of width, marginBottom and textSize. Equality, hashing and toString use all
 * three fields. The constructor takes width first, then marginBottom, then textSize.
 */
package com.fenbeza.ui;

public final class TourNameMetrics {
    public final int marginBottom;
    public final int textSize;
    public final int width;

    public TourNameMetrics(int width, int marginBottom, int textSize) {
        this.width = width;
        this.marginBottom = marginBottom;
        this.textSize = textSize;
    }

    @Override
    public final boolean equals(Object o) {
        // r0 starts as true, so comparing an object with itself returns true.
        boolean r0 = true;
        if (this == o) {
            return r0;
        }
        if (o instanceof TourNameMetrics) {
            TourNameMetrics tourNameMetrics = (TourNameMetrics) o;
            // The fields are compared as width, marginBottom, textSize, and checking stops at the
            // first difference.
            if (this.width == tourNameMetrics.width) {
                r0 = true;
            } else {
                r0 = false;
            }
            if (r0) {
                if (this.marginBottom == tourNameMetrics.marginBottom) {
                    r0 = true;
                } else {
                    r0 = false;
                }
                if (r0) {
                    if (this.textSize != tourNameMetrics.textSize) {
                        r0 = false;
                    }
                }
            }
            return r0;
        }
        // Null and objects of other types are never equal.
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, width 200, marginBottom 8 and textSize 14 give (200*31+8)*31+14 = 192462.
        return (((this.width * 31) + this.marginBottom) * 31) + this.textSize;
    }

    @Override
    public final String toString() {
        return "TourNameMetrics(width=" + this.width + ", marginBottom=" + this.marginBottom + ", textSize=" + this.textSize + ")";
    }
}
