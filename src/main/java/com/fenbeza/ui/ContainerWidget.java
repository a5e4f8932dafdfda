/*
 * Base for widgets that hold children: each child tag start creates the child builder through the
 * context, calls refresh, then bindChild; attachChild later applies the child's layout spec, adds
 * its view to container and drops the reference. Subclasses supply refresh, bindChild and
 * attachView, and container must be set before any child view is added.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

abstract class ContainerWidget extends ViewTagBuilder {
    ViewGroup container;
    private ViewTagBuilder child;

    ContainerWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
    }

    protected ContainerWidget(TagBuilderContext context) {
        super(context);
    }

    @Override
    public void onTagStart(String name) throws Throwable {
        child = context.createBuilder(name, this);
        refresh();
        bindChild(child);
    }

    protected abstract void refresh();

    protected abstract void bindChild(ViewTagBuilder child);

    void addChildView(View v) {
        container.addView(v);
    }

    /**
     * attachView runs before addChildView, so the spacing is applied before the view joins
     * container.
     */
    void attachChild(ViewTagBuilder child) throws Throwable {
        attachView(child.view, child.spacing);
        addChildView(child.view);
        this.child = null;
    }

    abstract void attachView(View view, LayoutSpec spacing);
}
