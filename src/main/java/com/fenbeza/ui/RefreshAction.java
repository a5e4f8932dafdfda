package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RefreshAction implements Function0 {
    final RingGamesFragment fragment;

    RefreshAction(RingGamesFragment ringGamesFragment) {
        this.fragment = ringGamesFragment;
    }

    @Override
    public final Object invoke() {
        // Requests filters only when no load is running, the lobby still lacks data for the
        // current switch state, and the session is connected. It returns Unit every time.
        if (!this.fragment.lobby.loading) {
            boolean onSwt = LobbyBaseFragment.isLobbySwitchOn();
            if (this.fragment.lobby.isLoading(onSwt)) {
                if (this.fragment.getEngine().sessionController.isConnected()) {
                    this.fragment.lobby.requestFilters(onSwt);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
