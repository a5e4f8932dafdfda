package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenbeza.portal.view.Expander;

/**
 * The expander tag: a row that opens and closes inside an expandergroup. Its parts come as nested
 * tags, each holding one view: header (the collapsed row), content (shown in the header's place
 * while open; the header is kept when absent) and footer (shown below while open; empty when
 * absent). The "expanded" attribute opens it from the start.
 */
final class ExpanderWidget extends ContainerWidget {
    private boolean expanded;
    private String part;
    private View header;
    private View content;
    private View footer;

    ExpanderWidget(TagBuilderContext context, ContainerWidget parent) {
        super(context, parent);
        this.layoutId = LayoutIds.portal_expander;
        putAttribute("expanded", s -> this.expanded = Boolean.parseBoolean(s));
    }

    @Override
    void afterInflate() {
        container = (ViewGroup) view;
    }

    @Override
    void onViewReady() {
        ((Expander) this.view).expanded = this.expanded;
    }

    @Override
    public void onTagStart(String name) {
        switch (name) {
            case "header":
            case "content":
            case "footer":
                this.part = name;
                new OverlayGroup(context, this, null);
                break;
            default:
                throw new IllegalArgumentException("expander: " + name);
        }
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
    }

    /**
     * Takes the part's view; the parts are not added to the expander here, the group's layout
     * task puts them in place once it has measured them.
     */
    @Override
    void attachChild(ViewTagBuilder child) {
        OverlayGroup group = (OverlayGroup) child;
        View partView = group.getChildCount() == 0 ? new View(view.getContext()) : group.children.get(0);
        // A part is measured for its own height: a child left to fill its wrapper would be 0 high.
        View inner = group.getChildCount() == 0 ? null : ((ViewGroup) partView).getChildAt(0);
        if (inner != null && inner.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            inner.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        partView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        switch (this.part) {
            case "header":
                this.header = partView;
                break;
            case "content":
                this.content = partView;
                break;
            default:
                this.footer = partView;
        }
    }

    @Override
    void attachView(View view, LayoutSpec spacing) {
    }

    @Override
    public void onTagEnd() throws Throwable {
        Expander expander = (Expander) this.view;
        expander.headerView = this.header != null ? this.header : new View(view.getContext());
        expander.headerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        expander.contentView = this.content != null ? this.content : expander.headerView;
        expander.footerView = this.footer != null ? this.footer : new View(view.getContext());
        if (this.footer == null) {
            expander.footerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        super.onTagEnd();
    }
}
