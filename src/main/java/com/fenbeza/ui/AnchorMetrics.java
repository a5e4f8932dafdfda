/*
 * Wraps a single top-margin int as an immutable value; equals, hashCode and toString all read only
 * that field, so equal margins give equal keys.
 */
package com.fenbeza.ui;

public final class AnchorMetrics {
    public final int marginTop;
    
    public AnchorMetrics(int marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if (!(o instanceof AnchorMetrics)) {
            return false;
        }
        AnchorMetrics other = (AnchorMetrics) o;
        return this.marginTop == other.marginTop;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.marginTop);
    }

    @Override
    public String toString() {
        return "AnchorMetrics(marginTop=" + this.marginTop + ')';
    }
}
