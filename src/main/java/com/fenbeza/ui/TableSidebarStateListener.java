/*
 * Consumer that, for any event, shows the item drawable with a blink, sets its highlight to the
 * fixed selected flag and copies the sidebar view's drawable state onto it; the event value itself
 * is ignored.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.function.Consumer;

public final class TableSidebarStateListener<T> implements Consumer {
    final TableSidebarView view;
    final CachedBlinkDrawable itemView;
    final boolean selected;

    @Override
    public void accept(Object event) {
        itemView.setVisibleWithBlink(true);
        itemView.setHighlighted(selected);
        itemView.setState(view.getDrawableState());
    }

    public TableSidebarStateListener(
            TableSidebarView view,
            CachedBlinkDrawable itemView,
            boolean selected
    ) {
        this.view = view;
        this.itemView = itemView;
        this.selected = selected;
    }

}
