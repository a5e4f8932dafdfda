/*
 * Represents a left and top margin pair as an immutable value; equality requires both fields to
 * match, and the hash mixes them.
 */
package com.fenbeza.ui;

public final class PositionMetrics {
    
    public final int marginLeft;
    
    public final int marginTop;

    public PositionMetrics(int marginLeft, int marginTop) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionMetrics)) {
            return false;
        }
        PositionMetrics o = (PositionMetrics) obj;
        // Either margin differing makes the positions unequal.
        if (this.marginLeft != o.marginLeft || this.marginTop != o.marginTop) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 keeps swapped pairs apart: (1,2) hashes to 33, (2,1) to 63.
        return (this.marginLeft * 31) + this.marginTop;
    }

    @Override
    public String toString() {
        return "PositionMetrics(marginLeft=" + this.marginLeft + ", marginTop=" + this.marginTop + ')';
    }

}
