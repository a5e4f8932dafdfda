package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

final class SeatVisibilityTask implements Runnable
{
    private final PlayerView view;

    SeatVisibilityTask(PlayerView playerView)
    {
        view = playerView;
    }

    @Override
    public final void run()
    {
        PlayerView playerView = view;
        byte visibility;
        // Content is shown only for status 1 (sitting out). Here 0 is View.VISIBLE and 8 is View.GONE.
        boolean visible = playerView.state.status == 1;
        if (visible)
        {
            visibility = 0;
        }
        else
        {
            visibility = 8;
        }
        playerView.setContentVisibility(visibility);
    }
}
