/*
 * Indeterminate spinner that draws a SpinnerDrawable and, on the first draw while visible, starts
 * a repeating linear animation of the drawable's angle from 0 to 1400 over 10 seconds. Becoming
 * not visible or leaving the window cancels and drops the animator, so the next visible draw
 * starts a new one. Measuring uses the drawable's intrinsic size as the minimum and keeps the view
 * square unless both sizes are exact, and padding insets the drawable's bounds.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenbeza.internal.AnimatorHelper;
import com.fenbeza.ui.SpinnerDrawable;

public class MopoProgressBar extends View
{
    private final SpinnerDrawable progressDrawable;
    /**
     * Null while no spin is running; onDraw creates it lazily.
     */
    private AnimatorHelper animator;

    public MopoProgressBar(final Context context, final AttributeSet set) {
        super(context, set);
        this.progressDrawable = new SpinnerDrawable(context.getResources());
        this.progressDrawable.setCallback(this);
    }

    @Override
    protected void onVisibilityChanged(final View view, final int visibility) {
        // On API 7 setVisibility calls this method itself, and the superclass is only called on
        // later levels.
        if (Build.VERSION.SDK_INT > 7) {
            super.onVisibilityChanged(view, visibility);
        }
        // Any state other than VISIBLE (0) stops the spin.
        if (visibility != 0 && this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // API 7 does not call onVisibilityChanged itself
        if (Build.VERSION.SDK_INT == 7) {
            this.onVisibilityChanged(this, visibility);
        }
    }

    @Override
    protected boolean verifyDrawable(final Drawable drawable) {
        return drawable == this.progressDrawable || super.verifyDrawable(drawable);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding insets the drawable: a 100x100 view with 10 px padding gives bounds 10,10 to
        // 90,90.
        this.progressDrawable.setBounds(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return this.progressDrawable.getIntrinsicWidth();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return this.progressDrawable.getIntrinsicHeight();
    }

    /**
     * EXACTLY keeps the spec size, AT_MOST caps the suggested size at the spec size, and
     * UNSPECIFIED uses the suggested size; AT_MOST 50 with suggested 80 gives 50.
     */
    private static int resolveSize(final int mode, int size, final int suggested) {
        if (mode != Integer.MIN_VALUE) {
            if (mode != 1073741824) {
                size = suggested;
            }
        }
        else {
            size = Math.min(size, suggested);
        }
        return size;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int width = resolveSize(widthMode, View.MeasureSpec.getSize(widthMeasureSpec), MopoProgressBar.this.getSuggestedMinimumWidth());
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = resolveSize(heightMode, View.MeasureSpec.getSize(heightMeasureSpec), MopoProgressBar.this.getSuggestedMinimumHeight());
        // Keep the view square unless both dimensions are exact
        if (widthMode == 1073741824) {
            // An exact width of 100 with a non-exact height resolved to 150 clamps the height to
            // 100.
            if (heightMode != 1073741824 && height > width) {
                height = width;
            }
        } else if (heightMode == 1073741824 && height < width) {
            // Mirror case: an exact height smaller than the resolved width shrinks the width to
            // it.
            width = height;
        }
        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Nothing is drawn or started while the view is not VISIBLE.
        if (MopoProgressBar.this.getVisibility() == 0) {
            MopoProgressBar.this.progressDrawable.draw(canvas);
            // Created only once per visible run, so redraws do not restart the spin.
            if (MopoProgressBar.this.animator == null) {
                (MopoProgressBar.this.animator = AnimatorHelper.ofFloat(MopoProgressBar.this.progressDrawable, "angle", new float[]{0.0f, 1400.0f})).setDuration(10000L);
                MopoProgressBar.this.animator.setInterpolator(new LinearInterpolator());
                MopoProgressBar.this.animator.repeatCount = -1;
                MopoProgressBar.this.animator.repeatMode = 1;
                MopoProgressBar.this.animator.start();
            }
        }
    }
}
