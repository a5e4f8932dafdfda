/*
 * Holds one top-margin int as an immutable value with the same equality rules as the other
 * single-field metric classes, though instances of different classes never compare equal.
 */
package com.fenbeza.ui;

public final class CommunityCardsMetrics {
    public final int marginTop;

    public CommunityCardsMetrics(int marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommunityCardsMetrics)) {
            return false;
        }
        CommunityCardsMetrics other = (CommunityCardsMetrics) o;
        return this.marginTop == other.marginTop;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int unchanged.
        return Integer.hashCode(this.marginTop);
    }

    @Override
    public String toString() {
        return "CommunityCardsMetrics(marginTop=" + this.marginTop + ')';
    }
}
