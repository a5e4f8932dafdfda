package com.fenbeza.ui;

import com.fenbeza.ui.epy;

/**
 * Tour request listener that drops every update; only the argument goes through epy.b.
 */
final class NoOpEventListener implements
        TournamentListener2 {
    public static final NoOpEventListener INSTANCE = new NoOpEventListener();

    @Override
    public final void onUpdate(Tournament2 it) {
        epy.b(it, "it");
    }
}
