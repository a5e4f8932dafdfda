/*
 * Connection listener that joins the watched fragment's tournament once login completes.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.SpinLobbyLoginAction;

public final class TournamentLoginListener extends EmptyConnectionListener {
    public final TournamentSpinLobbyFragment watcher;
    TournamentLoginListener(TournamentSpinLobbyFragment watcher) {
        super();

        this.watcher = watcher;
    }

    @Override
    public final void onLogin() {
        // The join goes through the spin lobby's tour manager with the tournament id, and the
        // SpinLobbyLoginAction wrapping this listener is the callback.
        watcher.getEngine().session.spinLobby.tourManager.joinTourWithCallback(
                watcher.tournament.getId(), new SpinLobbyLoginAction(this));
    }

}
