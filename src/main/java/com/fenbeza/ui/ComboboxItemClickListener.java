/*
 * Sends a click on a combobox row to the adapter's listener, using the position captured when the
 * row view was bound.
 */
package com.fenbeza.ui;

import android.view.View;

final class ComboboxItemClickListener implements View.OnClickListener {
    ComboboxItemClickListener(ComboboxAdapter adapter, int position) { this.adapter = adapter; this.position = position; }

    @Override
    public final void onClick(View v) { adapter.listener.onItemSelected(position); }

    private final ComboboxAdapter adapter;
    private final int position;
}
