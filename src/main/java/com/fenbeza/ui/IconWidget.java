/*
 * Stores the icon tag's "icon" attribute while the tag is read. Once the view exists, it requests
 * that image and sets it into the view when it arrives.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import android.widget.ImageView;

/**
 * The icon tag: the image named by the "icon" attribute, loaded at 24 dp square.
 */
class IconWidget extends ViewTagBuilder {
    String icon;

    IconWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        this.layoutId = LayoutIds.portal_icon;
        putAttribute("icon", s -> this.icon = s);
    }

    @Override
    void onViewReady() {
        final ImageView image = (ImageView) this.view;
        // Without the attribute nothing is requested, and the view stays empty.
        if (this.icon != null) {
            // The 24 dp is turned into pixels for the requested size.
            final int size = ViewUtils2.dpToPx(24);
            this.context.imageLoader.onImageRequested(true, this.icon, new Point(size, size),
                    (name, drawable) -> image.setImageDrawable(drawable));
        }
    }
}
