/*
 * An immutable value of textSize, marginLeft and marginTop. Equality, hashing and toString use all
 * three fields. The constructor takes textSize first, then the two margins.
 */
package com.fenbeza.ui;

public final class PotMetrics {
    public final int marginLeft;
    public final int marginTop;
    public final int textSize;

    public PotMetrics(int textSize, int marginLeft, int marginTop) {
        this.textSize = textSize;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
    }

    @Override
    public final boolean equals(Object o) {
        boolean r0 = true;
        if (this == o) {
            return true;
        }
        if (o instanceof PotMetrics) {
            PotMetrics potMetrics = (PotMetrics) o;
            // The fields are checked in the order textSize, marginLeft, marginTop, and checking
            // stops at the first mismatch.
            if (this.textSize == potMetrics.textSize) {
                r0 = true;
            } else {
                r0 = false;
            }
            if (r0) {
                if (this.marginLeft == potMetrics.marginLeft) {
                    r0 = true;
                } else {
                    r0 = false;
                }
                if (r0) {
                    if (this.marginTop != potMetrics.marginTop) {
                        r0 = false;
                    }
                }
            }
            return r0;
        }
        // Null and objects of other types return false.
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, textSize 10, marginLeft 2 and marginTop 3 give (10*31+2)*31+3 = 9675.
        return ((this.textSize * 31) + this.marginLeft) * 31 + this.marginTop;
    }

    @Override
    public final String toString() {
        return "PotMetrics(textSize=" + this.textSize + ", marginLeft=" + this.marginLeft + ", marginTop=" + this.marginTop + ")";
    }
}
