/*
 * Overlay variant that collects its children as separate page views instead of stacking them in
 * one frame. Each child is forced to fill, wrapped in its own freshly inflated overlay layout with
 * optional padding, and kept in children for a caller to page through. getChildCount reports how
 * many wrappers exist.
 */
package com.fenbeza.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

final class OverlayGroup extends OverlayElement {
    final List<View> children = new ArrayList<>();
    private final Rect padding;

    OverlayGroup(TagBuilderContext context, ContainerWidget parent, Rect padding) {
        super(context, parent);
        this.padding = padding;
    }

    @Override
    protected final void bindChild(ViewTagBuilder child) {
        super.bindChild(child);
        // Replaces the sizes set by markup so that each child fills its wrapper.
        child.spacing.setWidth("*");
        child.spacing.setHeight("*");
    }

    final int getChildCount() {
        return children.size();
    }

    @Override
    final void addChildView(View childView) {
        // Inflated without a parent, so the wrapper takes no layout params from a root and is not
        // attached anywhere yet.
        ViewGroup mockParent =
            (ViewGroup) this.context.inflater
                .inflate(LayoutIds.portal_overlay, null, false);
        if (padding != null) {
            mockParent.setPadding(this.padding.left, this.padding.top, this.padding.right, this.padding.bottom);
        }
        mockParent.addView(childView);
        this.children.add(mockParent);
        this.context.editText = null;
    }
}
