/*
 * Listener for the actions overlay. Selecting a player opens a note dialog when the sidebar holds
 * a player at that seat. Dismissing makes the menu button unclickable, and refreshing makes it
 * clickable again.
 */
package com.fenbeza.ui;

public final class TableCallbacks2 implements ActionsOverlayListener {
    final TableFragment fragment;

    TableCallbacks2(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }

    @Override
    public final void onSelect(int player) {
        // An empty Optional for the seat means no dialog.
        this.fragment.getSidebar().getSeatOpt(player).ifPresent(new PlayerNoteDialogListener(this));
    }

    @Override
    public final void onDismiss() {
        this.fragment.getMenuButton().setClickable(false);
    }

    @Override
    public final void onRefresh() {
        this.fragment.getMenuButton().setClickable(true);
    }
}
