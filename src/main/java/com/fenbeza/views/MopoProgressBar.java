/*
 * Draws a LoadingDrawable spinner that fills the view inside its padding, and animates its "angle"
 * property from 0 to 1400 over 10 seconds. The animation is created lazily on the first draw while
 * visible, and is cancelled and dropped when the view is hidden or detached, so the next visible
 * draw starts a new one. When DebugFlags.enabled is set, the spinner is drawn but never animated.
 * Measuring uses the drawable's intrinsic size and keeps the view square unless both sides are
 * fixed.
 */
package com.fenbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenbeza.ui.DebugFlags;
import com.fenbeza.ui.LoadingDrawable;
import com.fenbeza.ui.PropertyAnimator;

public class MopoProgressBar extends View {
    /**
     * Null whenever no spin animation is running; onDraw uses that to decide whether to start one.
     */
    private PropertyAnimator animator;
    private final LoadingDrawable spinner;

    public MopoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.spinner = new LoadingDrawable(context.getResources());
        // Together with verifyDrawable, this lets the drawable's invalidateSelf calls redraw this
        // view while the angle changes.
        this.spinner.setCallback(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility 0 is View.VISIBLE, so any hidden state stops the animation.
        if (visibility != 0 && this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drop the animator so onDraw starts a new one if the view is attached again.
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == this.spinner || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 100x100 view with 10px padding gives the spinner bounds 10,10 to 90,90.
        this.spinner.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return this.spinner.getIntrinsicWidth();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return this.spinner.getIntrinsicHeight();
    }

    /**
     * Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. For example, AT_MOST 200
     * with a 48px drawable gives 48, and UNSPECIFIED also gives the suggested size.
     */
    private static int resolveDimension(int mode, int size, int suggestedSize) {
        switch (mode) {
            case Integer.MIN_VALUE:
                return Math.min(size, suggestedSize);
            case 1073741824:
                return size;
            default:
                return suggestedSize;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = resolveDimension(widthMode, MeasureSpec.getSize(widthMeasureSpec), getSuggestedMinimumWidth());
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = resolveDimension(heightMode, MeasureSpec.getSize(heightMeasureSpec), getSuggestedMinimumHeight());
        // Keep the view square unless both dimensions are fixed
        if (widthMode == 1073741824) {
            // Only the larger side is reduced. For example, width EXACTLY 40 with height
            // UNSPECIFIED (48 from the drawable) ends at 40x40.
            if (!(heightMode == 1073741824 || heightSize <= widthSize)) {
                heightSize = widthSize;
            }
        } else if (heightMode == 1073741824 && heightSize < widthSize) {
            widthSize = heightSize;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn or started unless the view is VISIBLE.
        if (getVisibility() == 0) {
            this.spinner.draw(canvas);
            // Start the endless spin animation on first draw
            if (!DebugFlags.enabled && this.animator == null) {
                this.animator = PropertyAnimator.ofFloat(this.spinner, "angle", new float[]{0.0f, 1400.0f});
                this.animator.setDuration(10000);
                this.animator.setInterpolator(new LinearInterpolator());
                this.animator.repeatCount = -1;
                this.animator.repeatMode = 1;
                this.animator.start();
            }
        }
    }
}
