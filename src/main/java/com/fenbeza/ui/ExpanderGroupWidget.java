package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;

/**
 * The expandergroup tag: a column of expander tags. The expanders are only collected here; the
 * group's layout task (ExpanderGroupLayoutTask) measures them and puts them into islands once the
 * group has its width. "single" keeps one expander open at a time; "separate" gives every open
 * expander an island of its own.
 */
final class ExpanderGroupWidget extends ContainerWidget {
    private boolean single;
    private boolean separate;

    ExpanderGroupWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        this.layoutId = LayoutIds.portal_expandergroup;
        putAttribute("single", s -> this.single = Boolean.parseBoolean(s));
        putAttribute("separate", s -> this.separate = Boolean.parseBoolean(s));
    }

    @Override
    void afterInflate() {
        container = (ViewGroup) view;
    }

    @Override
    void onViewReady() {
        ExpanderGroup group = (ExpanderGroup) this.view;
        group.reorderEnabled = this.single;
        group.pendingScroll = this.separate;
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
        if (!(child instanceof ExpanderWidget)) {
            throw new IllegalArgumentException("expandergroup holds expanders only");
        }
    }

    @Override
    void attachChild(ViewTagBuilder child) {
        ((ExpanderGroup) this.view).expanders.add((Expander) child.view);
    }

    @Override
    void attachView(View view, LayoutSpec spacing) {
    }
}
