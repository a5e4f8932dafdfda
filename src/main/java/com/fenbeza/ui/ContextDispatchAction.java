package com.fenbeza.ui;

import com.fenbeza.ui.epq;
import kotlin.Unit;

/**
 * Delivers onSettingsChanged with the stored GameType. PlayerSession passes the settings object it
 * has just installed.
 */
final class ContextDispatchAction implements epq {

    private final GameEventDispatcher dispatcher;
    private final GameType newSettings;

    @Override
    public final Object a(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        GameType newSettings = this.newSettings;
        TablePlayerListener listener = (TablePlayerListener) object;
        listener.onSettingsChanged(dispatcher.owner, newSettings);
        return Unit.INSTANCE;
    }

    ContextDispatchAction(GameEventDispatcher dispatcher, GameType newSettings) {
        this.dispatcher = dispatcher;
        this.newSettings = newSettings;
    }
}
