/*
 * Completes a filters request, where the second argument is the returned LobbyItem array and the
 * third is the error. On an error only onFailure runs. Otherwise each item goes through
 * FilterApplier, and onSuccess runs after all of them are applied.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FiltersResultHandler implements Function3 {
    private final ActionPair actionPair;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ActionPair actionPair = this.actionPair;
        LobbyItem[] lobbyItemArr = (LobbyItem[]) obj2;
        Unit result;
        if ((Exception) obj3 != null) {
            actionPair.onFailure.run();
            result = Unit.INSTANCE;
        } else {
            OptionalChain.of(lobbyItemArr).forEach(new FilterApplier(actionPair));
            actionPair.onSuccess.run();
            result = Unit.INSTANCE;
        }
        return result;
    }

    public FiltersResultHandler(ActionPair actionPair) {
        this.actionPair = actionPair;
    }
}
