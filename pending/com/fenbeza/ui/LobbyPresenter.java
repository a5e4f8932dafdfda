package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.LobbyFragment;

/**
 * Static helpers each make one callback and return UnitValue.INSTANCE, so they fit as
 * Unit-returning functions.
 */
public final class LobbyPresenter extends SafeObservable<LobbyCallbacks> {

    final LobbyFragment fragment;

    public LobbyPresenter(LobbyFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    public static final UnitValue callSetFilterVisible(boolean visible, LobbyCallbacks callbacks) {
        callbacks.setFilterVisible(visible);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue callRunOnReady(Runnable runnable, LobbyCallbacks callbacks) {
        callbacks.runOnReady(runnable);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue callSelectTab(int index, LobbyCallbacks callbacks) {
        callbacks.selectTab(index);
        return UnitValue.INSTANCE;
    }
}
