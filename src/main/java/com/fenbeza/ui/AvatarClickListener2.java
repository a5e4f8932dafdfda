/*
 * Forwards debounced taps on a player's avatar to PlayerView.onAvatarClick, passing the tapped
 * view along unchanged.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.view.table.PlayerView;
import com.fenbeza.view.table.PlayerView_ViewBinding;

public final class AvatarClickListener2 extends DebouncingOnClickListener
{
    final PlayerView_ViewBinding binding;
    final PlayerView view;

    public AvatarClickListener2(PlayerView_ViewBinding viewBinding, PlayerView playerView)
    {
        binding = viewBinding;
        view = playerView;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks that it does not filter out as rapid
     * repeats.
     */
    @Override
    public final void doClick(View v)
    {
        view.onAvatarClick(v);
    }
}
