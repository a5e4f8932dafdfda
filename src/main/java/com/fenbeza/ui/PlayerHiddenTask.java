/*
 * Runnable that hides a player view's content by setting its content visibility to View.GONE when
 * run.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.table.PlayerView;

final class PlayerHiddenTask implements Runnable
{
    private final PlayerView view;

    PlayerHiddenTask(PlayerView playerView)
    {
        view = playerView;
    }

    @Override
    public final void run()
    {
        view.setContentVisibility(View.GONE);
    }
}
