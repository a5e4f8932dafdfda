/*
 * An immutable value of marginBottom, textSize and padding. Equality, hashing and toString use all
 * three fields. Instances with equal fields are interchangeable as map keys.
 */
package com.fenbeza.ui;

public final class ShowdownMetrics {
    public final int marginBottom;
    public final int padding;
    public final int textSize;

    public ShowdownMetrics(int marginBottom, int textSize, int padding) {
        this.marginBottom = marginBottom;
        this.textSize = textSize;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object o) {
        // r0 starts as true, so comparing an object with itself returns true right away.
        boolean r0 = true;
        if (this == o) {
            return r0;
        }
        if (o instanceof ShowdownMetrics) {
            ShowdownMetrics showdownMetrics = (ShowdownMetrics) o;
            // The fields are compared as marginBottom, textSize, padding, and the first mismatch
            // leaves r0 false.
            if (this.marginBottom == showdownMetrics.marginBottom) {
                r0 = true;
            } else {
                r0 = false;
            }
            if (r0) {
                if (this.textSize == showdownMetrics.textSize) {
                    r0 = true;
                } else {
                    r0 = false;
                }
                if (r0) {
                    if (this.padding != showdownMetrics.padding) {
                        r0 = false;
                    }
                }
            }
            return r0;
        }
        // Null and objects of other classes are never equal.
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, marginBottom 5, textSize 12 and padding 3 hash to (5*31+12)*31+3 = 5180.
        return (((this.marginBottom * 31) + this.textSize) * 31) + this.padding;
    }

    @Override
    public final String toString() {
        return "ShowdownMetrics(marginBottom=" + this.marginBottom + ", textSize=" + this.textSize + ", padding=" + this.padding + ")";
    }
}
