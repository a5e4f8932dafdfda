/*
 * Observable lobby presenter whose observers implement LobbyCallbacks. Each static helper applies
 * one LobbyCallbacks method, with the argument it is given, to the single observer passed in.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.LobbyFragment;
import kotlin.Unit;

/**
 * Static helpers each make one callback and return Unit.INSTANCE, so they fit as
 * Unit-returning functions.
 */
public final class LobbyPresenter extends SafeObservable<LobbyCallbacks> {

    final LobbyFragment fragment;

    public LobbyPresenter(LobbyFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    public static final Unit callSetFilterVisible(boolean visible, LobbyCallbacks callbacks) {
        callbacks.setFilterVisible(visible);
        return Unit.INSTANCE;
    }

    public static final Unit callRunOnReady(Runnable runnable, LobbyCallbacks callbacks) {
        callbacks.runOnReady(runnable);
        return Unit.INSTANCE;
    }

    public static final Unit callSelectTab(int index, LobbyCallbacks callbacks) {
        callbacks.selectTab(index);
        return Unit.INSTANCE;
    }
}
