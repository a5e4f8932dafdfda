/*
 * Receives a loaded drawable for one image view and hands both to ImageElement.applyDrawable,
 * which recolors broken-image placeholders before setting the drawable.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

import com.fenbeza.portal.view.PortalImageView;

final class ImageLoadCallback2 implements DrawableCallback {
    private final PortalImageView view;

    ImageLoadCallback2(PortalImageView view) {
        this.view = view;
    }

    @Override
    public final void onDrawableReady(String source, Drawable drawable) {
        ImageElement.applyDrawable(view, drawable);
    }
}
