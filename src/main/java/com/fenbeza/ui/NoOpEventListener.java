package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tour request listener that drops every update; only the argument goes through Intrinsics.checkParameterIsNotNull.
 */
final class NoOpEventListener implements
        TournamentListener2 {
    public static final NoOpEventListener INSTANCE = new NoOpEventListener();

    @Override
    public final void onUpdate(Tournament2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
