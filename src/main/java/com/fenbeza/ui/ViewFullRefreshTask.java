/*
 * Runnable that starts the player view's avatar animation for a state change and its rebuy
 * details. It passes true as the last argument, where ViewRefreshTask passes false.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class ViewFullRefreshTask implements Runnable
{
    private final PlayerView view;
    private final StateChangeAction seat;
    private final RebuyInfo details;

    @Override
    public final void run()
    {
        view.runAvatarAnimation(seat, details, true);
    }

    public ViewFullRefreshTask(PlayerView playerView, StateChangeAction action, RebuyInfo rebuyInfo)
    {
        view = playerView;
        seat = action;
        details = rebuyInfo;
    }
}
