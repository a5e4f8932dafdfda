package com.fenbeza.ui;

/**
 * Sizes of the spin flipper on a table of one size, in the order TableMetrics passes them:
 * flipper height, the vertical centre it hides at, the offset it is shown at, then its items' top
 * margin, height, width and side margin, the prize fund and value text sizes, and the foreground
 * and item divider drawables. Item top margin, height and side margin add up to the flipper
 * height (11 + 30 + 6 = 47 on a normal table).
 */
public final class SpinFlipperMetrics {
    public final int height;
    public final int hiddenCenter;
    public final float shownOffset;
    public final int itemTopMargin;
    public final int itemHeight;
    public final int itemWidth;
    public final int itemMargin;
    public final float prizeFundTextSize;
    public final float valueTextSize;
    public final int foregroundImage;
    public final int itemsDivider;

    public SpinFlipperMetrics(int height, int hiddenCenter, int shownOffset, int itemTopMargin, int itemHeight,
                              int itemWidth, int itemMargin, int prizeFundTextSize, int valueTextSize,
                              int foregroundImage, int itemsDivider) {
        this.height = height;
        this.hiddenCenter = hiddenCenter;
        this.shownOffset = shownOffset;
        this.itemTopMargin = itemTopMargin;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.itemMargin = itemMargin;
        this.prizeFundTextSize = prizeFundTextSize;
        this.valueTextSize = valueTextSize;
        this.foregroundImage = foregroundImage;
        this.itemsDivider = itemsDivider;
    }
}
