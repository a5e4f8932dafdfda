/*
 * Immutable value holder for a chat balloon's look: background drawable id, top margin, horizontal
 * and vertical padding, text size and its BalloonTriangleMetrics. Equality and hashing cover all
 * six fields, and the triangle is compared through its own equals, so two balloons built
 * separately from the same numbers are equal.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ChatBalloonMetrics {
    public final int bgDrawable;
    public final int topMargin;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int textSize;
    public final BalloonTriangleMetrics triangle;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ChatBalloonMetrics)) {
                return false;
            }

            ChatBalloonMetrics metrics = (ChatBalloonMetrics)other;
            // Five int comparisons come first; the triangle comparison runs only when they all
            // match.
            if (!((this.bgDrawable == metrics.bgDrawable ? 1 : 0) != 0 && (this.topMargin == metrics.topMargin ? 1 : 0) != 0 && (this.horizontalPadding == metrics.horizontalPadding ? 1 : 0) != 0 && (this.verticalPadding == metrics.verticalPadding ? 1 : 0) != 0 && (this.textSize == metrics.textSize ? 1 : 0) != 0 && Intrinsics.areEqual(this.triangle, metrics.triangle))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each int field is folded in with the factor 31 in declaration order; the triangle's hash
        // is added last with no further multiply, unlike BalloonTriangleMetrics, where fgPadding
        // follows the Rect.
        int result = ((((this.bgDrawable * 31 + this.topMargin) * 31 + this.horizontalPadding) * 31 + this.verticalPadding) * 31 + this.textSize) * 31;
        BalloonTriangleMetrics triangle = this.triangle;
        return result + (triangle != null ? triangle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChatBalloonMetrics(bgDrawable=" + this.bgDrawable + ", topMargin=" + this.topMargin + ", horizontalPadding=" + this.horizontalPadding + ", verticalPadding=" + this.verticalPadding + ", textSize=" + this.textSize + ", triangle=" + this.triangle + ")";
    }

    public ChatBalloonMetrics(int bgDrawable, int topMargin, int horizontalPadding, int verticalPadding, int textSize, BalloonTriangleMetrics triangle) {
        super();
        // A null triangle is rejected, so every instance carries one.
        Intrinsics.checkParameterIsNotNull(triangle, "triangle");
        this.bgDrawable = bgDrawable;
        this.topMargin = topMargin;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.textSize = textSize;
        this.triangle = triangle;
    }
}
