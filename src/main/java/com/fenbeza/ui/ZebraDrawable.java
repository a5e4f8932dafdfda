/*
 * Draws a column of horizontal stripes inside a padded frame, separated by gaps of the same
 * height, with the padding and gaps painted in the background color. setBounds splits the content
 * height into lineCount stripes and lineCount gaps. draw paints the stripes from the top down,
 * switching to the active color at the first stripe whose bottom is at or below the progress y
 * position and keeping that color for every stripe after it.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fenbeza.platform.R;

public final class ZebraDrawable extends AbstractDrawable {
    private Paint activePaint = new Paint();
    private Paint bgPaint = new Paint();
    private int contentHeight;
    private Paint inactivePaint = new Paint();
    private int horizontalPadding;
    private int lineCount;
    public float progress;
    private int verticalPadding;
    private float stripeGap;
    public float stripeHeight;

    public ZebraDrawable(Resources res) {
        this.lineCount = res.getInteger(R.integer.raise_zebra_lines_count);
        this.horizontalPadding = res.getDimensionPixelSize(R.dimen.raise_zebra_horizontal_padding);
        this.verticalPadding = res.getDimensionPixelSize(R.dimen.raise_zebra_vertical_padding);
        this.activePaint.setColor(res.getColor(R.color.white));
        this.inactivePaint.setColor(res.getColor(R.color.raise_zebra_inactive));
        this.bgPaint.setColor(res.getColor(R.color.raise_zebra_bg));
    }

    @Override
    public final void draw(Canvas canvas) {
        if (isVisible()) {
            Rect bounds = getBounds();
            float top = (float) (bounds.top + this.verticalPadding);
            float bottom = this.stripeHeight + top;
            float stepSize = bottom + this.stripeGap;
            float left = (float) (bounds.left + this.horizontalPadding);
            float right = (float) (bounds.right - this.horizontalPadding);
            canvas.drawRect((float) bounds.left, (float) bounds.top, (float) bounds.right, top, this.bgPaint);
            canvas.drawRect((float) bounds.left, top, left, (float) bounds.bottom, this.bgPaint);
            canvas.drawRect(right, top, (float) bounds.right, (float) bounds.bottom, this.bgPaint);
            Paint inactivePaint = this.inactivePaint;
            // Once switched, the paint never switches back, so the active stripes form one block
            // that reaches the bottom; the last stripe, drawn after the loop, is always active.
            for (int i = 0; i < this.lineCount - 1; i++) {
                // With bounds top 0, vertical padding 8 and stripes 20 high, the stripe bottoms
                // fall at 28, 68, 108, 148 and 188; progress 70 leaves the first two stripes
                // inactive and makes the rest active.
                if (this.progress <= bottom) {
                    inactivePaint = this.activePaint;
                }
                canvas.drawRect(left, top, right, bottom, inactivePaint);
                canvas.drawRect(left, bottom, right, stepSize, this.bgPaint);
                top = stepSize;
                bottom = top + this.stripeHeight;
                stepSize = bottom + this.stripeGap;
            }
            canvas.drawRect(left, top, right, bottom, this.activePaint);
            canvas.drawRect(left, bottom, right, stepSize, this.bgPaint);
            // This fills from the end of the last gap to the bottom edge, which covers the bottom
            // padding when the stripes divide the height evenly.
            canvas.drawRect((float) bounds.left, stepSize, (float) bounds.right, (float) bounds.bottom, this.bgPaint);
        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.contentHeight = (bottom - top) - (this.verticalPadding * 2);
        // For example, a height of 216 with vertical padding 8 leaves 200, and with 5 lines each
        // stripe and each gap is 20.
        this.stripeHeight = ((float) this.contentHeight) / (((float) this.lineCount) * 2.0f);
        this.stripeGap = this.stripeHeight;
    }

    public final void setProgress(float progress) {
        // Changes of 0.001 or less are ignored, which avoids redundant redraws; writing the public
        // field directly skips the redraw as well.
        if (((double) Math.abs(this.progress - progress)) > 0.001d) {
            this.progress = progress;
            invalidateSelf();
        }
    }
}
