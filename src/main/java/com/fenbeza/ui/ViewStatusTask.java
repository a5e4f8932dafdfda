/*
 * Runnable that switches a player view to its waiting display and then updates it from the state
 * change's target state, in that order.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class ViewStatusTask implements Runnable
{
    private final PlayerView view;
    private final StateChangeAction seat;

    @Override
    public final void run()
    {
        PlayerView playerView = view;
        StateChangeAction action = seat;
        playerView.showWaiting();
        playerView.updateFromState(action.targetState);
    }

    public ViewStatusTask(PlayerView playerView, StateChangeAction action)
    {
        view = playerView;
        seat = action;
    }
}
