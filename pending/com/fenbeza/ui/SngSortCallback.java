package com.fenbeza.ui;

final class SngSortCallback implements TournamentListener2 {
    final TournamentSpinLobbyFragment owner;

    SngSortCallback(TournamentSpinLobbyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdate(LoadResult it) {
        KotlinChecks.checkParameter(it, "it");
        // Passes each tournament update on to the owner's static handler.
        TournamentSpinLobbyFragment.onTournamentUpdated(this.owner, it);
    }
}
