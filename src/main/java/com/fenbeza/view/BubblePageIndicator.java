/*
 * Draws one dot per page of items in a centred row, with the current and next page dots bigger and
 * brighter by how far position has moved through the current page. itemCount, pageSize and
 * position are public fields; setting them does not redraw the view by itself. Measuring passes
 * 1000 and 20 to ViewUtils2.measureDimension as default width and height.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.ViewUtils;
import com.fenbeza.ui.ViewUtils2;

public class BubblePageIndicator extends View {
    private final Paint paint;
    public int itemCount;
    public int pageSize;
    public int position;

    public BubblePageIndicator(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // -1 is opaque white as an ARGB int.
        this.paint.setColor(-1);
    }

    public BubblePageIndicator(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubblePageIndicator(final Context context) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(-1);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, 1000), ViewUtils2.measureDimension(heightMeasureSpec, 20));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Nothing is drawn when every item fits on one page or the view has no height.
        if (this.itemCount > this.pageSize && getHeight() != 0) {
            // Number of pages, a partial last page counts as a whole one
            int pageCount = (this.itemCount / this.pageSize) + ((this.itemCount % this.pageSize) == 0 ? 0 : 1);
            if (pageCount > 1) {
                final int currentPage = this.position / this.pageSize;
                final int nextPage = currentPage + 1;
                float currentFraction = 1.0f - ((float) (this.position - currentPage * this.pageSize) / this.pageSize);
                float nextFraction = 1.0f - currentFraction;
                // The last page may be partial, so its share is measured against what it holds.
                // With 10 items, pages of 4 and position 5, both fractions start at 0.75 and 0.25;
                // the last page starts at 8 with 2 items, giving (5+4-8)/2 = 0.5 each.
                if (nextPage == pageCount - 1) {
                    final int nextStart = nextPage * this.pageSize;
                    final int remaining = this.itemCount - nextStart;
                    nextFraction = (this.position + this.pageSize - nextStart) * 1.0f / remaining;
                    if (nextFraction > 1.0f) {
                        nextFraction = 1.0f;
                    }
                    currentFraction = 1.0f - nextFraction;
                }
                // Each dot takes a slot 2*radius wide and is drawn with radius radius/2, plus up
                // to 1 px.
                final int radius = getHeight() / 2;
                // Centres the row: width 1000, height 20 and 3 pages give radius 10 and startX
                // (1000-60)/2 = 470.
                int startX = (getWidth() - radius * 2 * pageCount) / 2;
                if (pageCount % 2 == 0) {
                    startX += radius / 2;
                }
                for (int i = 0; i < pageCount; ++i) {
                    final int x = startX + (radius * 2 * i);
                    if (i == currentPage) {
                        // Alpha runs from 128 to 255 and the radius grows by up to 1 px with the
                        // fraction.
                        this.paint.setAlpha((int) (127.0f * currentFraction) + 128);
                        canvas.drawCircle((float) (radius / 2 + x), (float) (getHeight() / 2), radius / 2 + 1.0f * currentFraction, this.paint);
                    }
                    else if (i == nextPage) {
                        this.paint.setAlpha((int) (127.0f * nextFraction) + 128);
                        canvas.drawCircle((float) (radius / 2 + x), (float) (getHeight() / 2), radius / 2 + 1.0f * nextFraction, this.paint);
                    }
                    else {
                        // Other pages use a fixed dim alpha and the base radius.
                        this.paint.setAlpha(96);
                        canvas.drawCircle((float) (radius / 2 + x), (float) (getHeight() / 2), (float) (radius / 2), this.paint);
                    }
                }
            }
        }
    }
}
