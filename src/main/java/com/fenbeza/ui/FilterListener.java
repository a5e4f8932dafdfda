/*
 * Receives seat updates from the list's filter cache and forwards the matching ones to the UI
 * thread as a FilterUpdateRunnable.
 */
package com.fenbeza.ui;

final class FilterListener implements SeatArrayListener {
    final TournamentListFragment owner;
    private FilterListener(TournamentListFragment owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void onSeatsChanged(boolean playMoney, RoomConfig[] items) {
        // Updates for the other money mode are dropped, unless the cache is a SharedFilterCache.
        if(playMoney == LobbyBaseFragment.isLobbySwitchOn() || owner.adapterHolder instanceof SharedFilterCache ) {
            this.owner.getActivity().runOnUiThread((Runnable) (new FilterUpdateRunnable(this, items)));
        }

    }

   FilterListener(TournamentListFragment owner, byte marker) {
        this(owner);
    }
}
