/*
 * Relays child add and remove events of a CoordinatorLayout to the listener in its field i,
 * skipping the relay when i is null; a removal first calls a(2) on the layout.
 */
package com.fenbeza.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (layout.i != null) {
            layout.i.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // a(2) runs on every removal, even when no listener is set.
        layout.a(2);
        if (layout.i != null) {
            layout.i.onChildViewRemoved(parent, child);
        }
    }
}
