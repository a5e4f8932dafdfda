package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The hbox tag: children side by side in a flexbox, inside a horizontal scroll container. A child
 * with a width weight takes that share of the free width; other sizes resolve against the page.
 */
class BaseRowView extends ContainerWidget {

    BaseRowView(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        this.layoutId = LayoutIds.portal_hbox_scroll;
    }

    @Override
    void afterInflate() {
        // A row layout (such as a table row) is the flexbox itself.
        this.container = this.view instanceof HorizontalScrollView
                ? (ViewGroup) ((ViewGroup) this.view).getChildAt(0)
                : (ViewGroup) this.view;
    }

    @Override
    void onViewReady() {
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
    }

    @Override
    void attachView(View view, LayoutSpec spacing) {
        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) view.getLayoutParams();
        if (spacing.width.weight > 0) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.setFlexGrow(spacing.width.weight);
        } else {
            lp.width = spacing.width.resolve(this.context.getPageWidth());
        }
        lp.height = spacing.height.weight > 0
                ? ViewGroup.LayoutParams.MATCH_PARENT
                : spacing.height.resolve(this.context.getPageHeight());
    }
}
