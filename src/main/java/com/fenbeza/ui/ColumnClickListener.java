/*
 * Handles a click on one sort column of NextGamesFragment by passing that column's fixed index to
 * applySortColumn, which flips or switches the sort.
 */
package com.fenbeza.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnClickListener implements View.OnClickListener {
    private final int columnIndex;
    final NextGamesFragment fragment;

    public ColumnClickListener(NextGamesFragment fragment, int columnIndex) {
        this.fragment = fragment;
        this.columnIndex = columnIndex;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        NextGamesFragment.applySortColumn(this.fragment, this.columnIndex);
    }
}
