/*
 * A toggle view whose background is a SlidingPolygonDrawable and whose foreground is an arrow
 * icon, flipped vertically to show the state. setExpanded updates the background shape
 * immediately, animated, or deferred while it has no bounds. It then drives arrowScaleY either
 * directly or through a 300 ms PropertyAnimator. onDraw applies that scale around the view's
 * vertical middle.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.SlidingPolygonDrawable;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.view.ViewCompat;

public final class QuickStartSwitcher extends View {
    private boolean animated;
    private SlidingPolygonDrawable arrowState;
    private float arrowScale;
    private Drawable arrowIcon;

    public QuickStartSwitcher(Context context) {
        this(context, null);
    }

    public QuickStartSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickStartSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.arrowState = new SlidingPolygonDrawable();
        ViewCompat.setBackground(this, this.arrowState);

        // Starts at the expanded value, but onDraw ignores it until animated or mirrored is set,
        // so a fresh view draws the icon unflipped.
        this.arrowScale = -1f;
        this.arrowIcon = getResources().getDrawable(R.drawable.ic_vertical_align_bottom_black_24dp);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        // The icon's bounds are centered on y 0, so moving the origin to the middle lets the
        // vertical scale flip the icon in place.
        canvas.translate(0, this.getHeight() / 2);
        if (this.animated || this.arrowState.mirrored) {
            canvas.scale(1f, this.arrowScale);
        }
        this.arrowIcon.draw(canvas);
        canvas.restore();
    }

    /**
     * The annotations keep this setter's name through shrinking, since PropertyAnimator is given
     * it only as the string arrowScaleY.
     */
    @Keep
    @KeepName
    final void setArrowScaleY(float value) {
        this.arrowScale = value;
        invalidate();
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The icon is a square 90 percent of the view height, centered on y 0: at h 40 it is 36
        // px, from -18 to 18.
        int iconHeight = h * 9 / 10;
        this.arrowIcon.setBounds(0, (-iconHeight / 2), iconHeight, (-iconHeight / 2) + iconHeight);
    }

    public final void setExpanded(boolean expanded, boolean animated) {
        SlidingPolygonDrawable slidingPolygonDrawable = this.arrowState;
        if (slidingPolygonDrawable.mirrored != expanded) {
            slidingPolygonDrawable.mirrored = expanded;

            // Zero width means the background has no bounds yet, so the animated choice is stored
            // in pending instead of acting now.
            if (slidingPolygonDrawable.getBounds().width() == 0) {
                slidingPolygonDrawable.pending = animated;
            } else if (!animated) {
                slidingPolygonDrawable.updateCorners();
            } else {
                slidingPolygonDrawable.animateCorners();
            }
        }

        this.animated = animated;

        // The animation runs from the opposite state's scale to the target, so expanding goes from
        // 1 to -1 and collapsing from -1 to 1.
        float oldScale = expanded ? 1f : -1f;
        float newScale = expanded ? -1f : 1f;

        if (animated) {
            PropertyAnimator animator = PropertyAnimator.ofFloat(this, "arrowScaleY", new float[]{oldScale, newScale});
            animator.setDuration(300L);
            animator.start();
        } else {
            setArrowScaleY(newScale);
        }

    }
}
