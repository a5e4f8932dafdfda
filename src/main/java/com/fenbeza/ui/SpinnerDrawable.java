/*
 * Draws a spinning progress indicator: a fixed logo and a rotated circle over an optional
 * background color. A PropertyAnimator built on the property "angle" drives setAngle, which stores
 * the angle and requests a redraw; draw applies that angle to the circle only. The animation
 * starts and stops through start and stop. Instances built with the public constructor also start
 * and stop it through visibility changes. Both routes are skipped while DebugFlags.enabled is set.
 * Layer sizes are scaled so the circle lays out at SIZE.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public final class SpinnerDrawable extends Drawable implements Animatable
{
    /**
     * 36 dp converted to pixels with the system display metrics, computed once when the class
     * loads. It serves as both intrinsic width and height.
     */
    private static final int SIZE = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, Resources.getSystem().getDisplayMetrics());

    private final PropertyAnimator animator;
    /**
     * The circle's intrinsic width divided by SIZE; onBoundsChange divides every intrinsic size by
     * it. Example: a 72 px circle with SIZE 36 gives 2, so the circle lays out 36 wide and a 40 px
     * logo lays out 20 wide.
     */
    private final float scale;
    private final Drawable circleDrawable;
    private final Drawable logoDrawable;

    private SpinnerDrawable(Context context)
    {
        logoDrawable = ContextCompat.getDrawable(context, DrawableRes.im_progress_logo).mutate();
        circleDrawable = ContextCompat.getDrawable(context, DrawableRes.im_progress_circle).mutate();
        // A linear run from 0 to 1400 over 10000 ms, so the angle changes at a steady rate through
        // each cycle.
        animator = PropertyAnimator.ofFloat(this, "angle", new float[]{0.0f, 1400.0f});
        animator.setDurationMillis(10000L);
        animator.setInterpolator(new LinearInterpolator());
        // Repeat forever, restarting from the beginning
        animator.repeatCount = -1;
        animator.repeatMode = 1;
        scale = circleDrawable.getIntrinsicWidth() * 1.0f / SIZE;
    }

    public SpinnerDrawable(Context context, byte flags)
    {
        this(context);

        // Only this constructor sets animateOnVisible, so only instances built here start and stop
        // with visibility.
        this.animateOnVisible = true;
    }

    /**
     * The animator built on the name "angle" is aimed at this setter; Keep and KeepName stop
     * ProGuard from removing or renaming it.
     */
    @Keep
    @KeepName
    final void setAngle(float angle)
    {
        this.angle = angle;
        invalidateSelf();
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart)
    {
        // The superclass result is returned unchanged; the animator work below does not alter it.
        boolean changed = super.setVisible(visible, restart);

        if (animateOnVisible && !DebugFlags.enabled) {
            if (visible) {
                // The running checks stop a repeated visible call from restarting a running
                // animator, and stop a repeated hidden call from ending a stopped one.
                if (!animator.isRunning()) {
                    animator.notifyStart();
                }
            } else {
                if (animator.isRunning()) {
                    animator.notifyEnd();
                }
            }
        }

        return changed;
    }

    @Override
    protected final void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);

        int width = bounds.width(),
            height = bounds.height();

        float scale = this.scale;

        // Target sizes are the intrinsic sizes divided by scale, so the circle's width comes out
        // at SIZE.
        int circleWidth = (int)(circleDrawable.getIntrinsicWidth() / scale),
            circleHeight = (int)(circleDrawable.getIntrinsicHeight() / scale),
            logoWidth = (int)(logoDrawable.getIntrinsicWidth() / scale),
            logoHeight = (int)(logoDrawable.getIntrinsicHeight() / scale);

        int left = bounds.left,
            right = bounds.right,
            top = bounds.top,
            bottom = bounds.bottom;

        if (width < circleWidth || height < circleHeight) {
            // Example: 18x30 bounds and a 36x36 circle give s = 0.5, so the circle becomes 18x18
            // and a 20x20 logo becomes 10x10, both centered.
            float s = (float)Math.min(width, height) / circleWidth;

            // A compound assignment on an int truncates the scaled value back to whole pixels.
            logoWidth *= s;
            logoHeight *= s;
            circleWidth *= s;
            circleHeight *= s;

            int centerX = (left + right) / 2,
                centerY = (top + bottom) / 2;

            logoDrawable.setBounds(centerX - logoWidth / 2, centerY - logoHeight / 2, centerX + logoWidth / 2, centerY + logoHeight / 2);
            circleDrawable.setBounds(centerX - circleWidth / 2, centerY - circleHeight / 2, centerX + circleWidth / 2, centerY + circleHeight / 2);
        } else {
            logoDrawable.setBounds(left + (width - logoWidth) / 2, top + (height - logoHeight) / 2, left + (width + logoWidth) / 2, top + (height + logoHeight) / 2);
            circleDrawable.setBounds(left + (width - circleWidth) / 2, top + (height - circleHeight) / 2, left + (width + circleWidth) / 2, top + (height + circleHeight) / 2);
        }
    }

    @Override
    public final void draw(Canvas canvas)
    {
        // A value of 0 skips the fill; drawColor covers the canvas's whole clip, not just the
        // bounds.
        if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }

        logoDrawable.draw(canvas);

        // Save and restore limit the rotation to the circle; the logo is already drawn unrotated.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.rotate(angle, getBounds().centerX(), getBounds().centerY());
        circleDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getIntrinsicWidth()
    {
        // Always SIZE, whatever the loaded images measure, because onBoundsChange scales the
        // layers to it.
        return SIZE;
    }

    @Override
    public final int getIntrinsicHeight()
    {
        return SIZE;
    }

    @Override
    public final void setAlpha(int alpha)
    {
        // Alpha and the color filter go to both layers. The layers were mutated, so this does not
        // change other drawables from the same resources.
        logoDrawable.setAlpha(alpha);
        circleDrawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf)
    {
        logoDrawable.setColorFilter(cf);
        circleDrawable.setColorFilter(cf);
    }

    @Override
    public final int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void start()
    {
        // Start and stop do nothing while DebugFlags.enabled is set.
        if (!DebugFlags.enabled) {
            animator.notifyStart();
        }
    }

    @Override
    public final void stop()
    {
        if (!DebugFlags.enabled) {
            animator.notifyEnd();
        }
    }

    @Override
    public final boolean isRunning()
    {
        // The running state comes straight from the animator.
        return animator.isRunning();
    }

    /**
     * Fill color drawn behind the layers; 0, the default, draws no fill.
     */
    public int backgroundColor;

    private boolean animateOnVisible;
    /**
     * Current rotation in degrees, written by setAngle.
     */
    private float angle;
}
