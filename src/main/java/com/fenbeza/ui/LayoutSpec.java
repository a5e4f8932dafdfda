/*
 * Holds a view's width, height, padding and margin. Each is parsed from an attribute string by its
 * setter and defaults to wrap size and zero insets. Padding and margin are converted to Rects on
 * demand with the supplied width and height.
 */
package com.fenbeza.ui;

import android.graphics.Rect;

final class LayoutSpec {

    DimensionSpec width;
    DimensionSpec height;
    private Insets padding;
    Insets margin;

    LayoutSpec() {
        this.width = DimensionSpec.WRAP;
        this.height = DimensionSpec.WRAP;
        this.padding = Insets.ZERO;
        this.margin = Insets.ZERO;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    final void setWidth(String widthStr) {
        this.width = DimensionSpec.parse(widthStr);
    }

    final void setHeight(String heightStr) {
        this.height = DimensionSpec.parse(heightStr);
    }

    final void setPadding(String paddingStr) {
        this.padding = Insets.parse(paddingStr);
    }

    final void setMargin(String marginStr) {
        this.margin = Insets.parse(marginStr);
    }

    final Rect getPaddingRect(int w, int h) {
        return this.padding.toRect(w, h);
    }

    /**
     * Any non-zero padding counts as flexible.
     */
    final boolean isPaddingFlexible() {
        return !this.padding.isZero();
    }

    final Rect getMarginRect(int w, int h) {
        return this.margin.toRect(w, h);
    }
}
