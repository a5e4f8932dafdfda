/*
 * ImageSpan that draws its drawable at the span's x and the line's top plus a fixed vertical
 * offset, ignoring y, bottom and the paint.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

// Simple class which allows to draw image with custom vertical offset.
public final class OffsetImageSpan extends ImageSpan {
    private float verticalOffset;

    @Override
    public final void draw(
            Canvas canvas, CharSequence text,
            int start, int end,
            float x, int top,
            int y, int bottom,
            Paint paint ) {
        Drawable b = this.getDrawable();
        // save and restore keep this translation from affecting anything drawn later on the
        // canvas.
        canvas.save();
        // With top 10 and an offset of 3.5, the drawable's origin lands at y 13.5, and the
        // drawable's own bounds decide the size.
        canvas.translate( x, ( (float) top ) + verticalOffset );
        b.draw( canvas );
        canvas.restore();
    }

    public OffsetImageSpan( Drawable b, float verticalOffset ) {
        super( b );
        this.verticalOffset = verticalOffset;
    }
}
