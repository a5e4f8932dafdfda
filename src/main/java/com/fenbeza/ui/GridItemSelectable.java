/*
 * Lets a grid item expose and replace the drawable it shows.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

public interface GridItemSelectable {
    Drawable getDrawable();

    void setDrawable(Drawable d);
}
