/*
 * Implements DrawableCallback with a method that does nothing, so passing the shared INSTANCE
 * makes delivering a drawable have no effect.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

public final class NoOpDrawableListener implements DrawableCallback {
    public static final NoOpDrawableListener INSTANCE = new NoOpDrawableListener();

    NoOpDrawableListener() {
    }

    @Override
    public final void onDrawableReady(String url, Drawable drawable) {
        // Intentionally ignores the loaded drawable
    }
}
