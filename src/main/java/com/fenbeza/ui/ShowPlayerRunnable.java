/*
 * Runnable that refreshes a single PlayerView through its owner's TableView; onSeatAllIn runs it
 * for a seat with no PlayerState, in place of PlayerStateCallback.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;
import com.fenbeza.view.table.TableView;

final class ShowPlayerRunnable implements Runnable {
    private final TableEventListener2 owner;
    private final PlayerView view;

    @Override
    public final void run() {
        TableEventListener2 listener = this.owner;
        PlayerView playerView = this.view;
        TableView.refreshPlayer(listener.tableView, playerView);
    }

    ShowPlayerRunnable(TableEventListener2 owner, PlayerView view) {
        super();
        this.owner = owner;
        this.view = view;
    }
}
