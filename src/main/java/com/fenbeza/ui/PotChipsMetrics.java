/*
 * An immutable value of four ints: marginLeft, textSize, chipsRes and placeRes. Equality, hashing
 * and toString use all four fields. Two instances with the same four values are equal and hash the
 * same, so they can serve as map keys.
 */
package com.fenbeza.ui;

public final class PotChipsMetrics {
    public final int marginLeft;
    public final int textSize;
    public final int chipsRes;
    public final int placeRes;

    public PotChipsMetrics(int marginLeft, int textSize, int chipsRes, int placeRes) {
        this.marginLeft = marginLeft;
        this.textSize = textSize;
        this.chipsRes = chipsRes;
        this.placeRes = placeRes;
    }

    @Override
    public final boolean equals(Object o) {
        // r0 starts as true, so the same reference returns true at once.
        boolean r0 = true;
        if (this == o) {
            return r0;
        }
        if (o instanceof PotChipsMetrics) {
            PotChipsMetrics potChipsMetrics = (PotChipsMetrics) o;
            // Fields are compared in order, and later checks are skipped once one differs.
            if (this.marginLeft == potChipsMetrics.marginLeft) {
                r0 = true;
            } else {
                r0 = false;
            }
            if (r0) {
                if (this.textSize == potChipsMetrics.textSize) {
                    r0 = true;
                } else {
                    r0 = false;
                }
                if (r0) {
                    if (this.chipsRes == potChipsMetrics.chipsRes) {
                        r0 = true;
                    } else {
                        r0 = false;
                    }
                    if (r0) {
                        if (this.placeRes != potChipsMetrics.placeRes) {
                            r0 = false;
                        }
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
        // Each field is folded in with a factor of 31; for example, (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810. Large values wrap around in int arithmetic.
        return ((((this.marginLeft * 31) + this.textSize) * 31) + this.chipsRes) * 31 + this.placeRes;
    }

    @Override
    public final String toString() {
        return "PotChipsMetrics(marginLeft=" + this.marginLeft + ", textSize=" + this.textSize + ", chipsRes=" + this.chipsRes + ", placeRes=" + this.placeRes + ")";
    }
}
