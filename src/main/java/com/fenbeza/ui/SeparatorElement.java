/*
 * Thin divider view with a fixed height of one dp, colored from the colPrimText12 resource.
 */
package com.fenbeza.ui;

import android.support.v4.content.ContextCompat;

final class SeparatorElement extends ViewTagBuilder {
    SeparatorElement(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        layoutId = LayoutIds.portal_separator;
        // The height attribute maps to a handler that ignores it, so markup cannot change the
        // one-dp height.
        putAttribute("height", NoOpSizeSetter.INSTANCE);
        this.spacing.height = DimensionSpec.fixed(1);
    }

    @Override
    final void onViewReady() {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), ColorRes.colPrimText12));
    }
}
