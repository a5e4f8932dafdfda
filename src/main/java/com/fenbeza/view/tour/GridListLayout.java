/*
 * A grid view whose content container is a RecyclerView, set up with a vertical
 * LinearLayoutManager once inflation finishes. The large-text flag is accepted but changes nothing
 * here.
 */
package com.fenbeza.view.tour;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenbeza.ui.GridView;

public class GridListLayout extends GridView {
    private RecyclerView recyclerView;

    public GridListLayout(Context context) {
        super(context);
    }

    public GridListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The container is only available after inflation; the layout must use a RecyclerView for
        // it, or this cast throws.
        this.recyclerView = (RecyclerView) this.contentContainer;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void setLargeText(boolean largeText) {
    }
}
