/*
 * Draws the indicator drawable centred in the view: fully opaque while active, and at the
 * inherited overlayAlpha otherwise. setActive only stores the flag and requests a redraw, and
 * onDraw applies it.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Icon tab of PagerTabStrip: the indicator drawable at its intrinsic size, centred.
 */
public final class OverlayIndicatorView extends OverlayView {
    public Drawable indicator;
    private boolean active;

    public OverlayIndicatorView(Context context) {
        super(context);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A null indicator measures as zero, so only the horizontal padding is requested. Vertical
        // padding is never added to the height.
        int width = indicator != null ? indicator.getIntrinsicWidth() : 0;
        int height = indicator != null ? indicator.getIntrinsicHeight() : 0;
        setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, width + getPaddingLeft() + getPaddingRight()),
                ViewUtils2.measureDimension(heightMeasureSpec, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicator == null) {
            return;
        }
        int width = indicator.getIntrinsicWidth();
        int height = indicator.getIntrinsicHeight();
        // Integer halves of the spare space: a 100-pixel view with a 40-pixel drawable gives left
        // 30.
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        indicator.setBounds(left, top, left + width, top + height);
        indicator.setAlpha(active ? 255 : overlayAlpha);
        indicator.draw(canvas);
    }
}
