/*
 * Draws a loading indicator: a fixed logo with a circle rotated around the center of the bounds.
 * Both layers are loaded once and mutated, so changes to them do not affect other drawables from
 * the same resources. onBoundsChange centers both layers and shrinks them when the bounds are
 * smaller than the circle. setAngle stores the rotation and requests a redraw, and draw applies
 * that rotation only to the circle.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.content.res.ResourcesCompat;

public final class LoadingDrawable extends Drawable {

    private final Drawable loadingCircle;
    private final Drawable loadingLogo;

    public LoadingDrawable(Resources r) {

        loadingLogo = ResourcesCompat.getDrawable(r, DrawableRes.loading_logo, null).mutate();
        loadingCircle = ResourcesCompat.getDrawable(r, DrawableRes.loading_circle, null).mutate();
    }

    /**
     * Keep and KeepName stop ProGuard from removing or renaming this setter, so a caller that
     * finds it by name still reaches it.
     */
    @Keep
    @KeepName
    public final void setAngle(float angle) {

        this.angle = angle;
        // invalidateSelf asks for a redraw, so each new angle shows on the next frame.
        invalidateSelf();
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {

        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;

        int width = right - left;
        int height = bottom - top;

        // Shrink when the bounds are narrower or shorter than the circle's intrinsic size;
        // otherwise both layers keep their intrinsic sizes.
        if (width < loadingCircle.getIntrinsicWidth() || height < loadingCircle.getIntrinsicHeight()) {

            // The smaller side over the circle's width makes the circle fit. Example: a 100x100
            // circle, a 60x60 logo and 50x80 bounds give a ratio of 0.5, so the circle is 50x50,
            // the logo is 30x30, and both are centered.
            float ratio = (float) Math.min(width, height) / loadingCircle.getIntrinsicWidth();

            int wLogo = (int) (loadingLogo.getIntrinsicWidth() * ratio);
            int hLogo = (int) (loadingLogo.getIntrinsicHeight() * ratio);
            int wProgress = (int) (loadingCircle.getIntrinsicWidth() * ratio);
            int hProgress = (int) (loadingCircle.getIntrinsicHeight() * ratio);

            int centerX = (left + right) / 2;
            int centerY = (top + bottom) / 2;

            // Logo
            loadingLogo.setBounds(centerX - wLogo / 2, centerY - hLogo / 2, centerX + wLogo / 2, centerY + hLogo / 2);
            // Progress
            loadingCircle.setBounds(centerX - wProgress / 2, centerY - hProgress / 2, centerX + wProgress / 2, centerY + hProgress / 2);
        } else {
            // Logo
            loadingLogo.setBounds(left + (width - loadingLogo.getIntrinsicWidth()) / 2, top + (height - loadingLogo.getIntrinsicHeight()) / 2, left + (width + loadingLogo.getIntrinsicWidth()) / 2, top + (height + loadingLogo.getIntrinsicHeight()) / 2);
            // Progress
            loadingCircle.setBounds(left + (width - loadingCircle.getIntrinsicWidth()) / 2, top + (height - loadingCircle.getIntrinsicHeight()) / 2, left + (width + loadingCircle.getIntrinsicWidth()) / 2, top + (height + loadingCircle.getIntrinsicHeight()) / 2);
        }
    }

    @Override
    public final void draw(Canvas canvas) {

        loadingLogo.draw(canvas);

        // Save and restore bracket the rotation, so it affects only the circle and not later
        // drawing on the same canvas.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        // The pivot is the center of the bounds, where onBoundsChange centered the circle, so the
        // circle spins in place; canvas.rotate takes degrees.
        canvas.rotate(angle, getBounds().centerX(), getBounds().centerY());
        loadingCircle.draw(canvas);
        canvas.restore();
    }

    /**
     * The intrinsic size is the circle's, the same size onBoundsChange measures the bounds
     * against.
     */
    @Override
    public final int getIntrinsicWidth() {

        return loadingCircle.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {

        return loadingCircle.getIntrinsicHeight();
    }

    @Override
    public final void setAlpha(int alpha) {

    }

    @Override
    public final void setColorFilter(ColorFilter cf) {

    }

    @Override
    public final int getOpacity() {

        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Rotation of the circle in degrees; it stays 0 until setAngle is called.
     */
    private float angle;
}
