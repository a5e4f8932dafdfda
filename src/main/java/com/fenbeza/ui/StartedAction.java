/*
 * Function1 that, applied to a PlayerSessionListener, reports the notifier's session through
 * onStarted, then returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StartedAction implements Function1 {
    private final SessionNotifier n;

    @Override
    public final Object invoke ( final Object invoke ) {
        ( (PlayerSessionListener) invoke ).onStarted( n.session );
        return Unit.INSTANCE;
    }

    StartedAction ( SessionNotifier notifier ) {
        n = notifier;
    }
}
