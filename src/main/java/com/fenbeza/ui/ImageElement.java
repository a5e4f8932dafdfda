/*
 * Builds an image view whose image is fetched asynchronously at the view's laid-out size. Markup
 * supplies the source through the image attribute and must give both width and height. Once the
 * view exists, a deferred action on PortalImageView requests the image from the context's loader,
 * and ImageLoadCallback2 hands the result back to applyDrawable.
 */
package com.fenbeza.ui;

import android.support.v4.graphics.ColorUtils;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.fenbeza.portal.view.PortalImageView;

class ImageElement extends ViewTagBuilder {
    String source;


    ImageElement(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);

        layoutId = LayoutIds.portal_image;

        // Both sizes start at ZERO so that onViewReady can tell whether markup set them.
        this.spacing.width  = DimensionSpec.ZERO;
        this.spacing.height = DimensionSpec.ZERO;

        putAttribute("image", new ImageSourceSetter(this));
    }

    @Override
    final void onViewReady() {
        // An explicit "0" also parses equal to ZERO and is rejected in the same way.
        if (spacing.width.equals(DimensionSpec.ZERO) || spacing.height.equals(DimensionSpec.ZERO)) {
            throw new IllegalStateException("bounds for image not set!");
        }

        final PortalImageView view = (PortalImageView) this.view;
        final ImageRequestCallback callback = this.context.imageLoader;
        final String src = this.source;
        // The size is read when the action runs, not now, so the request uses the view's measured
        // width and height; src is captured at this point.
        view.pendingSizeAction = () -> callback.onImageRequested(
            false, src,
            new Point(view.getWidth(), view.getHeight()), new ImageLoadCallback2(view)
        );
    }

    final static void applyDrawable(PortalImageView view, Drawable drawable) {
        // A broken-image placeholder is recolored from the palette: its background comes from
        // colSecText, and it gets a SRC_IN tint of colSecBG at alpha 128 out of 255.
        if (drawable instanceof BrokenImageDrawable) {
            BrokenImageDrawable brokenImage = (BrokenImageDrawable) drawable;
            brokenImage.backgroundColor = ColorResolver.resolve("colSecText");
            brokenImage.invalidateSelf();

            int fgColor = ColorResolver.resolve("colSecBG");
            brokenImage.setColorFilter(ColorUtils.setAlphaComponent(fgColor, 128), PorterDuff.Mode.SRC_IN);
        }
        view.setImageDrawable(drawable);
    }
}
