/*
 * Refresh step that the list fragment runs as an engine loop action; it always returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class LobbyRefreshTask implements Function0 {
    LobbyRefreshTask(TournamentListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // A new request is sent only when the cache is idle, the session is connected and the
        // cached data for the current money mode is stale.
        if(!(this.owner.adapterHolder.isLoading()) && this.owner.getEngine().sessionController.isConnected()) {
            boolean playMoney = LobbyBaseFragment.isLobbySwitchOn();
            if(this.owner.adapterHolder.isStale(playMoney)) {
                this.owner.adapterHolder.requestFilters(playMoney);
            }
        }

        return Unit.INSTANCE;
    }

    final TournamentListFragment owner;

}
