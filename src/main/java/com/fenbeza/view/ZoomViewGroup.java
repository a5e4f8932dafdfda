/*
 * A container that sizes itself to its parent and holds one content view. It measures that view
 * against a large unspecified size, centers it in landscape, and on size changes scales it to fit.
 * When the box is at least as wide as tall and the platform supports view scaling, onSizeChanged
 * stretches the first child on each axis to fit and passes the two scale factors to every listener
 * registered through addListener. On older platforms the same case instead switches a zoom
 * background on or off for a child whose id is table_control.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.ThemeResolver;
import com.fenbeza.platform.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public class ZoomViewGroup extends ViewGroup {
    /**
     * Listeners are kept in registration order, and addListener drops any listener already present
     * by equals.
     */
    private final List<Function2<Float, Float, Unit>> listeners = new ArrayList<>();

    public ZoomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addListener(Function2<? super Float, ? super Float, Unit> listener) {
        if (!listeners.contains(listener)) {
            // The unchecked cast lets the list hold a listener typed on a supertype of Float; such
            // a listener can still take the Float arguments it is invoked with.
            listeners.add((Function2<Float, Float, Unit>) listener);
        }
    }

    private final void checkChildCount() {
        // The check runs before the add, so it only fails once two children are present; a second
        // child is still accepted, though measure, layout and scaling use only index 0.
        if (getChildCount() > 1) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void addView(View child) {
        checkChildCount();
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        checkChildCount();
        super.addView(child, index);
    }

    @Override
    public void addView(View child, LayoutParams params) {
        checkChildCount();
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        checkChildCount();
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // At least one child is required here; with none, getChildAt returns null.
        View child = getChildAt(0);
        // Under UNSPECIFIED mode the child picks its own size, and this value is carried only as
        // the size field of the spec.
        int childSize = 3000;

        int newMeasureSpecWidth = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.UNSPECIFIED);
        // A MATCH_PARENT child gets exactly this group's width, while its height stays
        // unspecified; measureChildren applies the specs to every child that is not GONE.
        if (child.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int newMeasureSpecExactWidth = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            this.measureChildren(newMeasureSpecExactWidth, newMeasureSpecWidth);
        } else {
            this.measureChildren(newMeasureSpecWidth, newMeasureSpecWidth);
        }

        // The group always takes the full incoming sizes, whatever mode the specs carry.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l0, int t0, int r0, int b0) {
        int w = r0 - l0;
        int h = b0 - t0;

        // Children are placed only in landscape configuration and when the box is at least as wide
        // as tall; otherwise the child keeps whatever bounds it had before.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && Math.abs(l0 - r0) >= Math.abs(t0 - b0)) {
            View child = getChildAt(0);
            int childWidth;
            int childHeight;

            int left = 0;
            int top = 0;
            if (child.getVisibility() != GONE) {
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
                if (childWidth == w && childHeight == h) {
                    child.layout(0, 0, w, h);
                } else {
                    // Centers the child, keeping in mind that layout takes a right edge, not a
                    // width. With w = 800 and childWidth = 600, offsetX = 100 and the right edge
                    // becomes 700. A child wider than the box gets a negative offset: w = 600 and
                    // width 800 give offsetX = -100 and a right edge of 700.
                    int offsetX = w - childWidth;
                    int offsetY = h - childHeight;

                    if (offsetX == 0) {
                        offsetX = left;
                    } else {
                        offsetX = offsetX / 2;
                        childWidth += offsetX;
                    }
                    if (offsetY == 0) {
                        offsetY = top;
                    } else {
                        offsetY = offsetY / 2;
                        childHeight += offsetY;
                    }

                    child.layout(offsetX, offsetY, childWidth, childHeight);
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Scaling and background switching happen only when the new box is at least as wide as
        // tall.
        if (w >= h) {
            // setScaleX and getScaleX exist only from Honeycomb on, so older platforms take the
            // background path below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                View child = getChildAt(0);
                if (child != null) {
                    float scaleX = child.getScaleX();
                    float scaleY = child.getScaleY();

                    // When ArrayUtils.isZero holds for either current scale, the child is neither
                    // rescaled nor reported to the listeners.
                    if (ArrayUtils.isZero(scaleX) || ArrayUtils.isZero(scaleY)) {
                        return;
                    }

                    int childWidth = child.getMeasuredWidth();
                    int childHeight = child.getMeasuredHeight();

                    if (childWidth > 0) {
                        // Each axis gets its own factor from the box size and the child's measured
                        // size, so the child can stretch unevenly.
                        float scale_width = ArrayUtils.findScaleFactor(w, childWidth);
                        float scale_height = ArrayUtils.findScaleFactor(h, childHeight);

                        child.setScaleX(scale_width);
                        child.setScaleY(scale_height);

                        // Listeners receive the width and height factors just applied, in
                        // registration order.
                        for (final Function2<Float, Float, Unit> listener : ZoomViewGroup.this.listeners) {
                            listener.invoke(scale_width, scale_height);
                        }
                    }
                }
            } else {
                View child = getChildAt(0);
                if (child != null && child.getId() == R.id.table_control) {
                    // The zoom background is set when the child is smaller than the box on either
                    // axis. For example, w = 800 and h = 480 with an 800 x 400 child sets it, and
                    // a child of 800 x 480 or larger clears it.
                    if (w > 0 && child.getMeasuredWidth() > 0 && (child.getMeasuredWidth() < w || child.getMeasuredHeight() < h)) {
                        Drawable activeBackground = ThemeResolver.asResourceHolder(getContext())
                                .getDrawable(R.drawable.bg_table_zoom_2x);
                        ViewCompat.setBackground(this, activeBackground);
                    } else {
                        ViewCompat.setBackground(this, (Drawable) null);
                    }
                }
            }
        }
    }
}
