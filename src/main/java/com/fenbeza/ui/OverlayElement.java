/*
 * Container that stacks its children in a frame layout and positions each one by gravity. Children
 * get vAlign and hAlign attribute handlers that write into this element's own fields, so the
 * alignment in effect when attachView runs is the last one set. refresh resets both to centered.
 * attachView then sizes each child from its layout spec against the page size.
 */
package com.fenbeza.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class OverlayElement extends ContainerWidget {
    /**
     * Gravity flags shared by all children, set through VAlignSetter and HAlignSetter.
     */
    int vAlign, hAlign;

    OverlayElement(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        this.layoutId = LayoutIds.portal_overlay;
    }

    @Override
    void afterInflate() {
        // The inflated root itself is the frame that children are added to.
        container = (ViewGroup) view;
    }

    @Override
    void onViewReady() {
        // hook
    }

    @Override
    protected final void refresh() {
        vAlign = Gravity.CENTER_VERTICAL;
        hAlign = Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
        child.putAttribute("vAlign", new VAlignSetter(this));
        child.putAttribute("hAlign", new HAlignSetter(this));
    }

    @Override
    final void attachView(View view, LayoutSpec spec) {
        // The child view must already carry FrameLayout.LayoutParams, or this cast fails.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.gravity = this.hAlign | this.vAlign;
        // A weighted child fills the overlay. Otherwise the spec resolves against the page size,
        // so a 50% width becomes 540 on a page 1080 pixels wide.
        if (spec.width.weight > 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = spec.width.resolve(this.context.getPageWidth());
        }
        if (spec.height.weight > 0) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = spec.height.resolve(this.context.getPageHeight());
        }
    }
}
