/*
 * Click listener for a grid's show-more button; it forwards to GridView.dispatchShowMore, so the
 * listener receives the grid and the ListBlock bound to it.
 */
package com.fenbeza.ui;

import android.view.View;

final class ShowMoreClickListener implements View.OnClickListener {
    private final GridView grid;
    private final ShowMoreListener listener;

    ShowMoreClickListener(GridView grid, ShowMoreListener listener) {
        this.grid = grid;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.grid.dispatchShowMore(this.listener);
    }
}
