/*
 * A view that draws one line of text centered horizontally and sizes itself to that text. setText
 * sums the per-character widths into textWidth for measuring, setTextSize gives the height used in
 * measuring, and onDraw places the baseline against the grandparent's height.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

public final class AutoWidthTextView extends OverlayView {
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int textWidth;
    int textSize;
    public String text = "";

    @Override
    protected void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec
    ) {
        // The desired width is the summed glyph widths plus horizontal padding, resolved against
        // the spec.
        int width = ViewUtils2.measureDimension(
                widthMeasureSpec,
                textWidth + getPaddingLeft() + getPaddingRight()
        );
        int height = ViewUtils2.measureDimension(
                heightMeasureSpec,
                textSize
        );
        setMeasuredDimension(width, height);
    }

    public void setText(String text) {
        this.text = text;

        setTag(text);

        // getTextWidths fills one width per char, so the array matches the string length.
        float[] widths = new float[text.length()];
        paint.getTextWidths(text, widths);

        float textWidth = 0;
        for (float chunkWidth : widths) {
            textWidth += chunkWidth;
        }
        this.textWidth = (int) textWidth;

        // The measured width follows the text, so a new text is laid out again.
        requestLayout();
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);

        invalidate();
    }

    @Override
    public void setActive(boolean active) {
        paint.setAlpha(active ? 255 : overlayAlpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centering reads the grandparent's height and the wrapper's top margin, so the wrapper
        // must carry FrameLayout.LayoutParams.
        View wrapper = (View) getParent();
        //noinspection ConstantConditions
        float height = ((View) wrapper.getParent()).getHeight();
        // ascent is negative, so with ascent -20 and descent 5 the sum is -15, and the baseline
        // lands 7.5 below the middle.
        float textHeight = paint.ascent() + paint.descent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        float x = getWidth() / 2;
        float y = height / 2f - params.topMargin - textHeight / 2f;
        canvas.drawText(text, x, y, paint);
    }

    public AutoWidthTextView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
