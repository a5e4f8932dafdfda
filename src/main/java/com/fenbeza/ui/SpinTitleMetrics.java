/*
 * An immutable wrapper for a single textSize. Equality, hashing and toString are based on that
 * value alone.
 */
package com.fenbeza.ui;

public final class SpinTitleMetrics {
    public final int textSize;

    public SpinTitleMetrics(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public final boolean equals(Object o) {
        boolean r0 = true;
        if (this == o) {
            return true;
        }
        if (o instanceof SpinTitleMetrics) {
            // Instances are equal exactly when their text sizes match.
            if (this.textSize != ((SpinTitleMetrics) o).textSize) {
                r0 = false;
            }
            return r0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The text size itself is the hash, so equal instances always hash the same.
        return this.textSize;
    }

    @Override
    public final String toString() {
        return "SpinTitleMetrics(textSize=" + this.textSize + ")";
    }
}
