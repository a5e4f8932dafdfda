/*
 * Requests the banner's background image from the context's image loader, passing the image view's
 * current width and height as the target size. The ImageLoadCallback it supplies sets the loaded
 * drawable on that same view. If the task runs before layout, Android reports a width and height
 * of 0, and those are passed on unchanged.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import android.widget.ImageView;

import com.fenbeza.portal.view.Banner;

final class BannerImageTask implements Runnable {

    private final BannerBinding binding;
    private final Banner banner;
    private final String imageKey;

    BannerImageTask(BannerBinding binding, Banner banner, String imageKey) {
        this.binding = binding;
        this.banner = banner;
        this.imageKey = imageKey;
    }

    @Override
    public final void run() {
        ViewTagBuilder viewTagBuilder = this.binding;
        Banner banner = this.banner;
        String imageKey = this.imageKey;

        ImageRequestCallback imageLoader = viewTagBuilder.context.imageLoader;
        ImageView imageView = banner.backgroundImage;
        Point point = new Point(imageView.getWidth(), imageView.getHeight());
        imageLoader.onImageRequested(false, imageKey, point, new ImageLoadCallback(imageView));
    }
}
