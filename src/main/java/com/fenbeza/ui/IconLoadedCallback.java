/*
 * Holds a button's colour, centring flag, text and vertical offset until the icon drawable has
 * loaded, then passes them all, with the icon, to ButtonWidget.applyIcon.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.widget.Button;

/**
 * Puts a portal button's icon in place once it has loaded (ButtonWidget.applyIcon). The name is
 * ignored.
 */
final class IconLoadedCallback implements DrawableCallback {
    private final int color;
    private final boolean center;
    private final CharSequence text;
    private final float translateY;
    private final Button button;

    IconLoadedCallback(int color, boolean center, CharSequence text, float translateY, Button button) {
        this.color = color;
        this.center = center;
        this.text = text;
        this.translateY = translateY;
        this.button = button;
    }

    @Override
    public final void onDrawableReady(String name, Drawable icon) {
        // Every call uses the same captured values, so only the drawable passed in changes from
        // one call to the next.
        ButtonWidget.applyIcon(this.color, this.center, this.text, this.translateY, this.button, icon);
    }
}
