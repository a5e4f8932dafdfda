/*
 * Blind and ante amounts. Ordering compares only the small blind, while equality and hash use all
 * three values.
 */
package com.fenbeza.ui;

public final class Stakes implements Comparable {
    public final long small;
    public final long big;
    public final long ante;

    @Override
    public final int compareTo(Object object) {
        // Stakes(1, 2) and Stakes(1, 4) compare as 0 yet are not equal, so a sorted set using this
        // order would keep only one of them.
        return this.compareSmall((Stakes)object);
    }

    public Stakes(long small, long big, long ante) {
        this.small = small;
        this.big = big;
        this.ante = ante;
    }

    /**
     * The two-argument form sets the ante to 0.
     */
    public Stakes(long small, long big) {
        this(small, big, 0L);
    }

    public final long getSmall() {
        return this.small;
    }

    public final long getBig() {
        return this.big;
    }

    public final int compareSmall(Stakes stakes) {
        return Long.compare(this.small, stakes.small);
    }

    public final int hashCode() {
        int hash = Long.hashCode(this.small);
        hash = hash * 31 + Long.hashCode(this.big);
        hash = hash * 31 + Long.hashCode(this.ante);
        return hash;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        Stakes other = (Stakes)object;
        return this.small == other.small && this.big == other.big && this.ante == other.ante;
    }
}
