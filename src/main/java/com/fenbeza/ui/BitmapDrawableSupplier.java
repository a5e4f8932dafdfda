/*
 * Hands out a new Drawable built from the one stored bitmap on each call, ignoring the requested
 * width and height.
 */
package com.fenbeza.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

final class BitmapDrawableSupplier implements SizedDrawableSource{
    private final BitmapDrawable drawable;

    @Override
    public Drawable getDrawable(int width, int height) {
        // Each caller gets its own instance backed by the same bitmap.
        return drawable.getConstantState().newDrawable();
    }

    BitmapDrawableSupplier(BitmapDrawable drawable) {
        this.drawable = drawable;
    }
}
