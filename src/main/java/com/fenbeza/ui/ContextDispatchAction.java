/*
 * Delivers new game settings to onSettingsChanged; PlayerSession builds one after a blinds packet.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ContextDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final GameType newSettings;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        GameType newSettings = this.newSettings;
        TablePlayerListener listener = (TablePlayerListener) object;
        // The GameType is passed as the one captured when the action was built. A later
        // replacement of the session's gameSettings does not change what this action delivers.
        listener.onSettingsChanged(dispatcher.owner, newSettings);
        return Unit.INSTANCE;
    }

    ContextDispatchAction(GameEventDispatcher dispatcher, GameType newSettings) {
        this.dispatcher = dispatcher;
        this.newSettings = newSettings;
    }
}
