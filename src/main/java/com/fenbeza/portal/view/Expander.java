/*
 * Collapsible panel with a header, a content area and a footer; clicking the header's clicker view
 * goes to an ExpanderClickListener. On SDK 10 and older, onMeasure sets its own height from the
 * expanded state, or from progress while animating. The Expander lives inside an ExpanderIsland's
 * container, which getIsland relies on.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.fenbeza.ui.ExpanderClickListener;
import com.fenbeza.ui.ViewIds;

public final class Expander extends FrameLayout {
    public boolean expanded;
    public boolean animating;
    /**
     * Animation fraction from 0 to 1; onMeasure blends the from and to heights with it.
     */
    public float progress = 1.0f;
    public FrameLayout arrowRoot;
    public View arrow;

    public View leftView;
    public View rightView;

    public View headerView;
    public ScrollView headerScroll;
    public int collapsedHeight;
    public int fromHeaderHeight;
    public int toHeaderHeight;
    public float startAlpha;
    public float endAlpha;
    public View contentView;
    public ScrollView contentScroll;
    public int contentHeight;
    public int fromContentHeight;
    public int toContentHeight;

    public View footerView;
    public int footerHeight;

    public View clicker;

    public Expander(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();

        // Looked up after inflation, since the children do not exist in the constructor.
        this.headerScroll = (ScrollView) findViewById(ViewIds.portal_expander_header_root);
        this.arrowRoot = (FrameLayout) findViewById(ViewIds.portal_expander_header_arrow_root);
        this.contentScroll = (ScrollView) findViewById(ViewIds.portal_expander_content_root);
        // The arrow is the first child of arrowRoot.
        this.arrow = this.arrowRoot.getChildAt(0);

        this.clicker = findViewById(ViewIds.portal_expander_header_clicker);
        this.clicker.setOnClickListener(new ExpanderClickListener(this));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT <= 10) {

            if (!this.animating) {
                // At rest, the height is the content plus footer when expanded, or collapsedHeight
                // otherwise.
                int height = this.expanded ? this.contentHeight + this.footerHeight : this.collapsedHeight;

                setMeasuredDimension(getMeasuredWidth(), height);

            } else {
                // While animating, each part moves linearly; for example, from 40 to 80 at
                // progress 0.5 gives 60.
                int headerTempHeight = (int)(this.fromHeaderHeight + ((this.toHeaderHeight - this.fromHeaderHeight) * this.progress));
                int contentTempHeight = (int)(this.fromContentHeight + ((this.toContentHeight - this.fromContentHeight) * this.progress));

                setMeasuredDimension(getMeasuredWidth(), headerTempHeight + contentTempHeight);
            }
        }
    }

    public final ExpanderIsland getIsland() {
        // The parent is the island's container, and its parent is the island; an Expander not
        // placed in an island fails at this cast.
        return (ExpanderIsland)getParent().getParent();
    }
}
