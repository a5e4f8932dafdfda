/*
 * Function1 that, applied to a PlayerSessionListener, reports the notifier's session through
 * onStopped, then returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StoppedAction implements Function1 {
    private final SessionNotifier n;

    @Override
    public final Object invoke ( final Object invoke ) {
        ( (PlayerSessionListener) invoke ).onStopped( n.session );
        return Unit.INSTANCE;
    }

    StoppedAction ( SessionNotifier notifier ) {
        n = notifier;
    }
}
