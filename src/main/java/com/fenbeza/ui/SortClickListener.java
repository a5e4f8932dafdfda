/*
 * Sorts the ring list by one column on click: the current column flips direction, any other column
 * starts ascending. The choice is then saved under ring.sort.col and ring.sort.asc and the sorters
 * are redrawn.
 */
package com.fenbeza.ui;

import android.view.View;

final class SortClickListener implements View.OnClickListener {
    private final int columnIndex;
    final RingGamesFragment fragment;

    SortClickListener(RingGamesFragment ringGamesFragment, int columnIndex) {
        this.fragment = ringGamesFragment;
        this.columnIndex = columnIndex;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        int field = this.fragment.adapter.sortField;
        if (field == this.columnIndex) {
            z = !this.fragment.adapter.ascending;
            this.fragment.adapter.setSort(field, z);
        } else {
            z = true;
            this.fragment.adapter.setSort(this.columnIndex, true);
        }
        this.fragment.getEngine().environment.getStore().setInt("ring.sort.col", this.columnIndex);
        // Reads the direction back from the adapter after setSort; for example, clicking column 3
        // while it sorts ascending saves 3 and false.
        this.fragment.getEngine().environment.getStore().setBoolean("ring.sort.asc", this.fragment.adapter.ascending);
        this.fragment.updateColumnSorters(this.columnIndex, this.fragment.adapter.ascending);
    }
}
