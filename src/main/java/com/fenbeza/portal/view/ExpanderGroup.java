/*
 * Vertical list of ExpanderIsland children, each holding a run of Expanders in its container.
 * expanders holds the group's Expanders, and groupExpanders wraps a slice of it in a new island
 * appended at the end. mergeIsland joins an island with its neighbours, and splitIsland breaks one
 * apart so that a chosen Expander stands alone. A size change posts an ExpanderGroupLayoutTask
 * with the new width, to run after the current pass.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fenbeza.ui.ExpanderGroupLayoutTask;
import com.fenbeza.ui.ExpanderListener;
import com.fenbeza.ui.LayoutIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpanderGroup extends LinearLayoutCompat {
    public List<Expander> expanders;
    private final LayoutInflater inflater;
    public boolean reorderEnabled;
    public Expander draggedExpander;
    public ExpanderListener listener;
    public boolean pendingScroll;

    public ExpanderGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.expanders = new ArrayList<>();
        setOrientation(LinearLayoutCompat.VERTICAL);
        this.inflater = LayoutInflater.from(context);
    }

    public final int getExpanderCount() {
        return this.expanders.size();
    }

    public final Expander getExpander(int index) {
        return this.expanders.get(index);
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged (w, h, oldw, oldh);
        if ((this.expanders != null)) {
            post(new ExpanderGroupLayoutTask(this,w));
        }
    }

    public final void groupExpanders(int first, int count) {
        // first and count index into expanders; the island is appended after the existing
        // children.
        addView(createIsland(this.expanders.subList(first, first+ count)));
    }

    public final ExpanderIsland createIsland(List<Expander> expanders) {
        // Inflated without attaching, so the caller decides where it goes.
        ExpanderIsland island = (ExpanderIsland) this.inflater.inflate(LayoutIds.portal_expandergroup_group, this, false);
        for (Expander expander: expanders) {
            // Each Expander gets fresh LinearLayoutCompat params with width -1 and its previous
            // height.
            expander.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, expander.getLayoutParams().height));
            island.addExpander(expander);
        }
        return island;
    }

    public final void mergeIsland(ExpanderIsland island) {
        // A lone island has nothing to merge with.
        if (getChildCount() != 1){
            int n = indexOfChild(island);
            if(n == 0){
                ExpanderIsland el = (ExpanderIsland) getChildAt(n + 1);
                // At the front, the island with more Expanders absorbs the other. When the next
                // one is kept, the removed Expanders are inserted at indices 0, 1, … so they stay
                // ahead of its own.
                if(island.container.getChildCount() > el.container.getChildCount()){
                    island.addAllExpanders(el);
                    removeViewAt(n + 1);
                }
                else{
                    Expander[] removed = island.removeAllExpanders();
                    for(int i = 0;  i < removed.length;  i++)
                        el.container.addView(removed[i], i);
                    removeViewAt(n);
                }
            }
            else if(n == getChildCount() -1){
                // At the end, the previous island absorbs this one.
                ExpanderIsland el = (ExpanderIsland) getChildAt(n - 1);
                el.addAllExpanders(island);
                removeViewAt(n);
            }
            else{

                ExpanderIsland el = (ExpanderIsland) getChildAt(n - 1);
                ExpanderIsland next = (ExpanderIsland) getChildAt(n + 1);

                // In the middle, the previous island absorbs this one and then the next.
                // removeViews(n, 2) drops both; for example, [A(2), B(1), C(3)] merging B leaves
                // only A with 6.
                el.addAllExpanders(island);
                el.addAllExpanders(next);
                removeViews(n, 2);
            }
        }
    }

    public final void splitIsland(int n, int k) {
        ExpanderIsland el = (ExpanderIsland) getChildAt(n);
        // Count of Expanders after index k. These move to a new island at n + 1.
        int numberOfViewsAfterEl = el.container.getChildCount() - k - 1;
        if(numberOfViewsAfterEl > 0){
            ExpanderIsland next = createIsland(Collections.emptyList());
            Expander[] removed = el.removeExpanders(k + 1, numberOfViewsAfterEl);
            for(Expander expander: removed)
                next.container.addView(expander);
            addView(next, n + 1);
        }
        // The last Expander left, which is the one at k, then moves to its own island at n + 1.
        // For example, 5 Expanders and k = 2 give [0,1], [2], [3,4]. With k = 0, the result is
        // [0], [1..4].
        if(el.container.getChildCount() > 1){
            ExpanderIsland next = createIsland(Collections.emptyList());
            Expander expander = el.removeExpanderAt(el.container.getChildCount() - 1);
            next.addExpander(expander);
            addView(next, n + 1);
        }
    }
}
