/*
 * Layout listener that requests a background image once the view has a size. On a global layout
 * pass it asks imageLoader for imageKey at the view's current width and height. It passes a
 * BackgroundDrawableCallback that sets the returned drawable as the view's background, and then
 * hands itself to ViewUtils2.removeLayoutListener.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

final class BackgroundLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final ViewTagBuilder owner;
    final ImageRequestCallback imageLoader;
    final String imageKey;

    static final void setBackground(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }

	BackgroundLoadListener(ViewTagBuilder owner, ImageRequestCallback imageLoader, String imageKey, View view) {
        this.owner = owner;
        this.imageLoader = imageLoader;
        this.imageKey = imageKey;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // The width and height are read here, not in the constructor, because before layout both
        // are 0.
        imageLoader.onImageRequested(false, imageKey, new Point(this.view.getWidth(),
                this.view.getHeight()), new BackgroundDrawableCallback(this.view));
        ViewUtils2.removeLayoutListener(this.view, this);
    }
}
