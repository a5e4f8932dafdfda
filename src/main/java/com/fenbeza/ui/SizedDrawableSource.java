/*
 * Supplies a drawable for a requested width and height; SvgDrawableSource does this by rendering
 * at that size.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

interface SizedDrawableSource {
   Drawable getDrawable(int width, int height);
}
