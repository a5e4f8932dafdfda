/*
 * Draws an inline image centred in its line, offset down by a fixed amount.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span drawn centred on its line, then moved down by translateY pixels.
 */
public final class CenteredImageSpan extends ImageSpan {
    private final float translateY;

    public CenteredImageSpan(Drawable drawable, float translateY) {
        super(drawable);
        this.translateY = translateY;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore undo the translation, so later text draws unshifted.
        canvas.save();
        // Integer division rounds the centring down before translateY is added: top 10, bottom 50
        // and drawable height 25 give 10 + 7 + translateY.
        canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2 + translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
