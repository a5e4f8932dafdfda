/*
 * Draws an optional solid background with a broken-image icon pinned near the top-left corner, and
 * hides the icon when the bounds are too small to hold it. The icon is loaded once and placed from
 * padding to padding + iconSize. This drawable registers itself as the icon's callback, so the
 * icon's invalidations repaint the whole drawable. Copies made by mutate rebuild the icon from its
 * constant state and keep its bounds and the background colour.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.support.v4.content.ContextCompat;

public final class BrokenImageDrawable extends Drawable implements Drawable.Callback {

    /**
     * Sizes are converted once with the system display metrics. At density 2, the values 3, 24 and
     * 30 dp become 6, 48 and 60 px, and minSize equals the padding on both sides plus the icon.
     */
    static final int padding = dpToPx(3);
    static final int iconSize = dpToPx(24);
    static final int minSize = dpToPx(30);

    private Drawable drawable;
    /**
     * A value of 0 means no background fill. Assigning this field does not trigger a redraw.
     */
    public int backgroundColor;

    public BrokenImageDrawable(Context context) {
        drawable = ContextCompat.getDrawable(context, DrawableIds.broken_image);
        drawable.setBounds(padding, padding, padding + iconSize, padding + iconSize);
        drawable.setCallback(this);
    }
    @Override
    public Drawable mutate() {
        // Every call returns a new copy rather than this instance.
        return new BrokenImageDrawable(this);
    }

    private BrokenImageDrawable(BrokenImageDrawable other) {
        drawable = other.drawable.getConstantState().newDrawable();
        drawable.setBounds(other.drawable.getBounds());
        drawable.setCallback(this);
        backgroundColor = other.backgroundColor;
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }
        // Visibility is decided in onBoundsChange from the current bounds.
        if (drawable.isVisible()) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Both sides must reach minSize. At density 2, bounds of 100×50 px hide the icon because
        // 50 < 60. The false argument means the icon's animation is not restarted.
        drawable.setVisible(bounds.width() >= minSize && bounds.height() >= minSize, false);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        drawable.setColorFilter(filter);
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        drawable.setColorFilter(color, mode);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whether or not a background colour is set.
        return PixelFormat.TRANSLUCENT;
    }

    private static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Forwards the icon's invalidation to this drawable's own callback.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }
}
