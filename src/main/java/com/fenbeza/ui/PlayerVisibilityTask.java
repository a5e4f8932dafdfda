/*
 * Runnable that asks the table to update one player view, animating the update unless it was
 * created with immediate set to true.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;
import com.fenbeza.view.table.TableView;

public final class PlayerVisibilityTask implements Runnable
{
    private final TableView table;
    private final PlayerView view;
    private final boolean immediate;

    @Override
    public final void run()
    {
        TableView tableView = table;
        PlayerView playerView = view;
        // The flag is inverted: immediate true means updatePlayer receives animated false.
        boolean animated = !immediate;
        tableView.updatePlayer(playerView, animated);
    }

    public PlayerVisibilityTask(TableView tableView, PlayerView playerView, boolean immediate)
    {
        table = tableView;
        view = playerView;
        this.immediate = immediate;
    }
}
