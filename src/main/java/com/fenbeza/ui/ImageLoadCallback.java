/*
 * Drawable callback that passes each loaded drawable to BannerBinding.applyImage for its image
 * view and ignores the key, so placeholders get tinted.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ImageLoadCallback implements DrawableCallback {

    private final ImageView view;

    ImageLoadCallback(ImageView view) {
        this.view = view;
    }

    @Override
    public final void onDrawableReady(String key, Drawable bitmap) {
        BannerBinding.applyImage(this.view, bitmap);
    }
}
