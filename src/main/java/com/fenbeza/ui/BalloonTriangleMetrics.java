/*
 * Immutable value holder for the triangle of a chat balloon: width, height, offset, a background
 * padding Rect and a foreground padding, compared and hashed by all five fields.
 */
package com.fenbeza.ui;

import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class BalloonTriangleMetrics {
    public final int width;
    public final int height;
    public final int offset;
    public final Rect bgPaddingRect;
    public final int fgPadding;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BalloonTriangleMetrics)) {
                return false;
            }

            BalloonTriangleMetrics metrics = (BalloonTriangleMetrics)other;
            // The Rect is compared with Intrinsics.areEqual, so two separate Rect objects with the
            // same edges count as equal.
            if (!((this.width == metrics.width ? 1 : 0) != 0 && (this.height == metrics.height ? 1 : 0) != 0 && (this.offset == metrics.offset ? 1 : 0) != 0 && Intrinsics.areEqual(this.bgPaddingRect, metrics.bgPaddingRect) && (this.fgPadding == metrics.fgPadding ? 1 : 0) != 0)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // For the SMALL triangle (13, 7, 4, ..., 1) this gives ((13*31+7)*31+4)*31 = 394134; the
        // Rect's hash is then added, the sum is multiplied by 31, and 1 is added.
        int result = ((this.width * 31 + this.height) * 31 + this.offset) * 31;
        Rect rect = this.bgPaddingRect;
        return (result + (rect != null ? rect.hashCode() : 0)) * 31 + this.fgPadding;
    }

    @Override
    public final String toString() {
        return "BalloonTriangleMetrics(width=" + this.width + ", height=" + this.height + ", offset=" + this.offset + ", bgPaddingRect=" + this.bgPaddingRect + ", fgPadding=" + this.fgPadding + ")";
    }

    /** The padding of the balloon's border triangle. */
    public final Rect getBgPadding() {
        // Returns the stored Rect itself, so edits made through it show up in equals and hashCode.
        return bgPaddingRect;
    }

    public BalloonTriangleMetrics(int width, int height, int offset, Rect bgPaddingRect, int fgPadding) {
        super();
        // A null Rect is rejected before any field is set.
        Intrinsics.checkParameterIsNotNull(bgPaddingRect, "bgPaddingRect");
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.bgPaddingRect = bgPaddingRect;
        this.fgPadding = fgPadding;
    }
}
