package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Base of the drawables that paint themselves in draw(). Alpha and colour filter are not applied
 * unless a subclass overrides them; the result is translucent.
 */
public abstract class AbstractDrawable extends Drawable {
    /**
     * Paints nothing; a subclass paints itself, and may call this first.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
