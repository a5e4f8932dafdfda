/*
 * Reacts to lobby filter changes for RingGamesFragment: only a change matching the current lobby
 * switch state is used, and its games list, which may be null, goes to ListUpdateRunnable on the
 * activity's UI thread.
 */
package com.fenbeza.ui;

import java.util.List;

final class ModeChangeListener implements FilterListener2 {
    final RingGamesFragment fragment;

    @Override
    public final void onFilterChanged(boolean onSwt) {
        if (onSwt == LobbyBaseFragment.isLobbySwitchOn()) {
            List games = this.fragment.getRingGames(onSwt);
            this.fragment.getActivity().runOnUiThread(new ListUpdateRunnable(this, games));
        }
    }

    private ModeChangeListener(RingGamesFragment ringGamesFragment) {
        this.fragment = ringGamesFragment;
    }

    /**
     * The byte argument is ignored; RingGamesFragment passes 0.
     */
    ModeChangeListener(RingGamesFragment ringGamesFragment, byte b) {
        this(ringGamesFragment);
    }
}
