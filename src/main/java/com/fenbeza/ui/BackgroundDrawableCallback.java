/*
 * Image callback that ignores the key and sets the delivered drawable as the held view's
 * background through BackgroundLoadListener.setBackground.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

final class BackgroundDrawableCallback implements DrawableCallback {
    private final View view;

    BackgroundDrawableCallback(View view) {
        this.view = view;
    }

    @Override
    public final void onDrawableReady(String key, Drawable backgroundDrawable) {
        BackgroundLoadListener.setBackground(view, backgroundDrawable);
    }
}
