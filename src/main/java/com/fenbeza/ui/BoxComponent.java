package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the box tags. The inflated layout is a scroll container whose only child, boxView,
 * holds the box's children. The page's own top box is scrollable: its content keeps its natural
 * height and may grow past the viewport.
 */
abstract class BoxComponent extends ContainerWidget {
    ViewGroup boxView;
    boolean scrollable;

    BoxComponent(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        this.scrollable = parent == context.rootBuilder;
    }

    abstract int getLayoutId();

    @Override
    void beforeInflate() {
        this.layoutId = getLayoutId();
    }

    @Override
    void afterInflate() {
        this.boxView = (ViewGroup) ((ViewGroup) this.view).getChildAt(0);
        this.container = this.boxView;
    }

    @Override
    void onViewReady() {
        setupView();
    }

    /**
     * Subclasses set the box direction and sizes here, once the shared attributes are applied.
     */
    void setupView() {
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
    }

    @Override
    final void attachView(View view, LayoutSpec spacing) {
        applyLayoutParams(view, spacing);
    }

    /**
     * Subclasses size the child in the box; its margins were applied when it was built.
     */
    void applyLayoutParams(View view, LayoutSpec spacing) {
    }
}
