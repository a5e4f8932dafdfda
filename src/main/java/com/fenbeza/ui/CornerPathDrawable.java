/*
 * Fills a given Path in one solid color, with its corners rounded by a CornerPathEffect whose
 * radius is in pixels.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

final class CornerPathDrawable extends AbstractDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path;

    /**
     * The path is kept by reference, so later changes to it show on the next draw and reach every
     * drawable built from the same path.
     */
    CornerPathDrawable(Path path, int color, int corner) {
        this.path = path;
        this.paint.setPathEffect(new CornerPathEffect(corner));
        this.paint.setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }
}
