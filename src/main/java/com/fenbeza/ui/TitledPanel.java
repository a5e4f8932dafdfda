/*
 * Top-level container that keeps one child view together with a title. It adds no views itself:
 * container is the context's root container, and each addChildView call replaces the kept view
 * with the new child. Children receive a title handler that writes into this panel.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

final class TitledPanel extends ContainerWidget {
    String title = "";
    private boolean fillParent;

    TitledPanel(TagBuilderContext context, boolean createView) {
        super(context);
        // When true, attachView sizes the child from its spec against the page; when false, the
        // child fills its parent in both directions.
        this.fillParent = createView;
        this.container  = context.rootContainer;
    }

    @Override
    protected final void refresh() {
        // NOOP
    }

    @Override
    final void onViewReady() {
        // NOOP
    }

    @Override
    protected final void bindChild(ViewTagBuilder child) {
        child.putAttribute("title", new TitleSetter(this));
        // The ttl attribute is accepted and ignored.
        child.putAttribute("ttl", NoOpSetter.INSTANCE);
    }

    public final String getTitle() {
        return title;
    }

    @Override
    final void addChildView(View childView) {
        this.view = childView;
    }

    @Override
    final void attachView(View v, LayoutSpec spec) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (this.fillParent) {
            lp.width  = spec.width.resolve(this.context.getPageWidth());
            lp.height = spec.height.resolve(this.context.getPageHeight());
        } else {
            lp.width = lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
