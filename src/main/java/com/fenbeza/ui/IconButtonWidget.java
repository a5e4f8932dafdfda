package com.fenbeza.ui;

import android.graphics.Point;

import com.fenbeza.portal.view.IconButton;

/**
 * The iconbutton tag: a round button whose "icon" attribute names the image drawn inside it.
 */
class IconButtonWidget extends ViewTagBuilder {
    String icon;

    IconButtonWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        this.layoutId = LayoutIds.portal_iconbutton;
        putAttribute("icon", s -> this.icon = s);
    }

    @Override
    void onViewReady() {
        final IconButton button = (IconButton) this.view;
        if (this.icon != null) {
            // The icon fills the button less the inset on every side.
            final int size = IconButton.getButtonSize() - 2 * IconButton.ICON_INSET;
            this.context.imageLoader.onImageRequested(true, this.icon, new Point(size, size), (name, drawable) -> {
                drawable.setBounds(IconButton.ICON_INSET, IconButton.ICON_INSET, IconButton.ICON_INSET + size, IconButton.ICON_INSET + size);
                drawable.setCallback(button);
                button.icon = drawable;
                button.invalidate();
            });
        }
    }
}
