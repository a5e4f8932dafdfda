/*
 * Butter Knife click listener for the lobby's show-filter button: the debouncing base class drops
 * rapid repeat clicks before doClick forwards the view to LobbyFragment.onShowFilterButtonClick.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.fragments.lobby.LobbyFragment;
import com.fenbeza.fragments.lobby.LobbyFragment_ViewBinding;

public final class FilterButtonClickListener extends DebouncingOnClickListener {

    final LobbyFragment_ViewBinding binding;
    final LobbyFragment fragment;

    public FilterButtonClickListener(LobbyFragment_ViewBinding binding, LobbyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onShowFilterButtonClick(view);
    }
}
