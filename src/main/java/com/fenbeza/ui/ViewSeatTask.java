/*
 * Runnable that switches a player view to its in-game display and updates it from the target
 * state, like ViewRefreshTask but without hiding the status or running the avatar animation.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class ViewSeatTask implements Runnable
{
    private final PlayerView view;
    private final StateChangeAction seat;

    @Override
    public final void run()
    {
        PlayerView playerView = view;
        StateChangeAction action = seat;
        playerView.showInGame();
        playerView.updateFromState(action.targetState);
    }

    public ViewSeatTask(PlayerView playerView, StateChangeAction action)
    {
        view = playerView;
        seat = action;
    }
}
