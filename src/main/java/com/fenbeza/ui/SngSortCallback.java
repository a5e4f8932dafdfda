/*
 * Forwards each tournament update to TournamentSpinLobbyFragment.onTournamentUpdated for its
 * owner, after checking the tournament is non-null.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class SngSortCallback implements TournamentListener2 {
    final TournamentSpinLobbyFragment owner;

    SngSortCallback(TournamentSpinLobbyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdate(Tournament2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TournamentSpinLobbyFragment.onTournamentUpdated(this.owner, it);
    }
}
