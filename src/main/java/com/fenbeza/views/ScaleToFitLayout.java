/*
 * Measures its first child at its declared size, with match or wrap sizes capped at 1000px, and
 * sizes itself from its own specs. Those specs may be shrunk by optional width and height percent
 * attributes. The child is laid out at that natural size from the top-left corner and drawn with
 * one uniform scale that fits it inside this view. When clickable, touch coordinates are divided
 * by the scale. Every method uses getChildAt(0), so the layout needs a child before measuring.
 */
package com.fenbeza.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ViewUtils2;

public class ScaleToFitLayout extends FrameLayout {
    /**
     * After a valid size change both fields hold the same uniform factor, used for drawing and
     * touch mapping.
     */
    private float scaleX;
    private float scaleY;
    private float widthPercent;
    private float heightPercent;

    public ScaleToFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleToFitLayout);
        // Base 1 turns "50%" into 0.5; a missing attribute defaults to 1.0, meaning the spec is
        // left unchanged.
        this.widthPercent = array.getFraction(R.styleable.ScaleToFitLayout_stf_width_percent, 1, 1, 1.0f);
        this.heightPercent = array.getFraction(R.styleable.ScaleToFitLayout_stf_height_percent, 1, 1, 1.0f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // A positive declared size is measured EXACTLY; otherwise the limit is AT_MOST 1000. These
        // specs reach the overridden measureChild through measureChildren.
        int measureWidth = MeasureSpec.makeMeasureSpec(params.width > 0 ? params.width : 1000, params.width > 0 ? 1073741824 : Integer.MIN_VALUE);
        int measureHeight = MeasureSpec.makeMeasureSpec(params.height > 0 ? params.height : 1000, params.height > 0 ? 1073741824 : Integer.MIN_VALUE);
        measureChildren(measureWidth, measureHeight);
        setMeasuredDimension(ViewUtils2.measureDimension(applyPercent(widthMeasureSpec, this.widthPercent), child.getMeasuredWidth()), ViewUtils2.measureDimension(applyPercent(heightMeasureSpec, this.heightPercent), child.getMeasuredHeight()));
    }

    /**
     * Leaves the spec unchanged when the percent is 1 or the mode is EXACTLY; otherwise it scales
     * the size and keeps the mode. For example, AT_MOST 800 with 0.5 becomes AT_MOST 400.
     */
    private static int applyPercent(int measureSpec, float percent) {
        if (Float.compare(percent, 1.0f) != 0) {
            int modeToLeave = MeasureSpec.getMode(measureSpec);
            int sizeDuringMeasure = MeasureSpec.getSize(measureSpec);
            if (modeToLeave != 1073741824) {
                return MeasureSpec.makeMeasureSpec((int) (((float) sizeDuringMeasure) * percent), modeToLeave);
            }
        }
        return measureSpec;
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // FILL_PARENT takes the passed spec, which from onMeasure is at most 1000; WRAP_CONTENT
        // gets AT_MOST 1000, and any other size is exact.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int measureWidth;
        switch (params.width) {
            case LayoutParams.FILL_PARENT:
                measureWidth = parentWidthMeasureSpec;
                break;
            case LayoutParams.WRAP_CONTENT:
                measureWidth = MeasureSpec.makeMeasureSpec(1000, Integer.MIN_VALUE);
                break;
            default:
                measureWidth = MeasureSpec.makeMeasureSpec(params.width, 1073741824);
                break;
        }
        int measureHeight;
        switch (params.height) {
            case LayoutParams.FILL_PARENT:
                measureHeight = parentHeightMeasureSpec;
                break;
            case LayoutParams.WRAP_CONTENT:
                measureHeight = MeasureSpec.makeMeasureSpec(1000, Integer.MIN_VALUE);
                break;
            default:
                measureHeight = MeasureSpec.makeMeasureSpec(params.height, 1073741824);
                break;
        }
        child.measure(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // The child keeps its unscaled size here; scaling happens only when drawing.
        child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        // Recompute the scale, since the child's measured size may change while this size does not
        onSizeChanged(r - l, b - t, r - l, b - t);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Flag 1 saves the matrix, so the scale is undone by restore and does not leak to later
        // drawing. Pivot 0,0 matches the child's top-left layout.
        canvas.save(1);
        canvas.scale(this.scaleX, this.scaleY, 0.0f, 0.0f);
        boolean ret = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return ret;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        View child = getChildAt(0);
        // Uniform scale so the child fits into this view
        if (!(w <= 0 || h <= 0 || child.getMeasuredWidth() <= 0 || child.getMeasuredHeight() <= 0)) {
            // For example, a 300x200 view with a 600x300 child gives 0.5 and about 0.667, so both
            // become 0.5 and the child fits without distortion.
            this.scaleX = (((float) w) * 1.0f) / ((float) child.getMeasuredWidth());
            this.scaleY = (((float) h) * 1.0f) / ((float) child.getMeasuredHeight());
            float scale = Math.min(this.scaleX, this.scaleY);
            this.scaleY = scale;
            this.scaleX = scale;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MotionEvent event;
        // Map touch coordinates back into the unscaled child space
        if (isClickable()) {
            // The copied event carries coordinates divided by the scale; it is recycled after
            // dispatch, while the caller's event is left alone.
            event = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), ev.getX() / this.scaleX, ev.getY() / this.scaleY, ev.getPressure(), ev.getSize(), ev.getMetaState(), ev.getXPrecision(), ev.getYPrecision(), ev.getDeviceId(), ev.getEdgeFlags());
        } else {
            event = ev;
        }
        boolean ret = super.dispatchTouchEvent(event);
        if (event != ev) {
            event.recycle();
        }
        return ret;
    }
}
