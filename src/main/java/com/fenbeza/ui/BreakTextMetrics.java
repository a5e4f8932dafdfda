/*
 * Wraps a single text-size int as an immutable value that is compared, hashed and printed by that
 * field alone.
 */
package com.fenbeza.ui;

public final class BreakTextMetrics {
    public final int textSize;

    public BreakTextMetrics(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BreakTextMetrics)) {
            return false;
        }
        BreakTextMetrics other = (BreakTextMetrics) o;
        return this.textSize == other.textSize;
    }

    @Override
    public int hashCode() {
        // Hashes to the size itself, e.g. textSize 14 gives hash 14, which matches equals.
        return Integer.hashCode(this.textSize);
    }

    @Override
    public String toString() {
        return "BreakTextMetrics(textSize=" + this.textSize + ')';
    }
}
