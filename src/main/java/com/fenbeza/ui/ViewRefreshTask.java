/*
 * Runnable that puts a player view in its in-game display, updates it from the target state, hides
 * the status view and starts the avatar animation with false as the last argument.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.table.PlayerView;

public final class ViewRefreshTask implements Runnable
{
    private final PlayerView view;
    private final StateChangeAction seat;
    private final RebuyInfo details;

    @Override
    public final void run()
    {
        PlayerView playerView = view;
        StateChangeAction action = seat;
        RebuyInfo info = details;
        playerView.showInGame();
        playerView.updateFromState(action.targetState);
        // Status is hidden after updateFromState, so whatever visibility the update gave it is
        // overridden with GONE.
        playerView.status.setVisibility(View.GONE);
        playerView.runAvatarAnimation(action, info, false);
    }

    public ViewRefreshTask(PlayerView playerView, StateChangeAction action, RebuyInfo rebuyInfo)
    {
        view = playerView;
        seat = action;
        details = rebuyInfo;
    }
}
