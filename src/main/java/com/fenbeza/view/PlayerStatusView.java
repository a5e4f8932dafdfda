/*
 * Draws one frame of a shared drawable. The index field picks one of four clip rectangles, and
 * onDraw shifts the drawable so that rectangle's region lands at the view's top-left corner. The
 * frame is dimmed unless the stored alpha is exactly 1.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.ArrayUtils;

public class PlayerStatusView extends View {
    public int width;
    public byte index;
    public final Rect[] clipRects;
    public Drawable drawable;

    private float alpha;

    public PlayerStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.clipRects = new Rect[4];
    }

    @Override
    public void setAlpha(float value) {
        // The view's own alpha is not passed to super; the stored value only chooses the
        // drawable's alpha in onDraw, 255 for exactly 1 and 120 otherwise.
        this.alpha = value;

        invalidate();
    }

    public final void setIndex(byte index) {
        if (this.index != index) {
            this.index = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the width field and the drawable's intrinsic height, and the measure
        // specs are ignored.
        setMeasuredDimension(this.width, this.drawable.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (getVisibility() == VISIBLE && this.index >= 0 && this.index < this.clipRects.length) {
            Rect clipRect = this.clipRects[this.index];

            canvas.save();
            // Clipping to the rectangle's size at the origin and then translating by its negated
            // corner shows only that region: a rectangle (40,0,80,30) shows drawable pixels 40 to
            // 80 across, in a 40 by 30 area at the view's origin.
            canvas.clipRect(0, 0, clipRect.width(), clipRect.height());
            canvas.translate(-clipRect.left, -clipRect.top);

            this.drawable.setAlpha(ArrayUtils.floatEquals(this.alpha, 1f) ? 255 : 120);
            this.drawable.draw(canvas);

            canvas.restore();
        }
    }
}
