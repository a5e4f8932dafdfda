/*
 * Applies one lobby item from a filters result: Filters.fromValue picks the filter for the item's
 * code, and that filter adds the item to the engine.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.Filters;
import java.util.function.Consumer;

final class FilterApplier implements Consumer {
    private final ActionPair actionPair;

    @Override
    public final void accept(Object obj) {
        LobbyItem lobbyItem = (LobbyItem) obj;
        Filters.fromValue(lobbyItem.code).addTo(this.actionPair.engine, lobbyItem);
    }

    FilterApplier(ActionPair actionPair) {
        this.actionPair = actionPair;
    }
}
