/*
 * Game event listener that refreshes the grid sidebar from the game after folds, pot changes and
 * table updates; other events keep the empty defaults of EmptyGameEventListener.
 */
package com.fenbeza.ui;

import com.fenbeza.view.sidebar.GridSidebarView;

public final class GridSidebarListener extends EmptyGameEventListener {
    final GridSidebarView sidebar;

    public GridSidebarListener(GridSidebarView sidebar) {
        this.sidebar = sidebar;
    }

    @Override
    public void onSeatFolded(TablePlayer game, int seat) {
        sidebar.refreshTable(game);
    }

    @Override
    public void onPotsChanged(TablePlayer game, int[] potSizes) {
        sidebar.refreshTable(game);
    }

    @Override
    public void onTableUpdated(TablePlayer game) {
        sidebar.refreshTable(game);
    }

    @Override
    public void onBetChanged(TablePlayer game, int seat, int chips, long bet) {
        // A bet change triggers a refresh only for the seat the game reports as its playing index.
        if (seat == game.getPlayingIndex()) {
            sidebar.refreshTable(game);
        }
    }
}
