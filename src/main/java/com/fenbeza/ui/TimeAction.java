/*
 * Function1 that, applied to a PlayerSessionListener, passes the notifier's session and the stored
 * long to onTimeChanged, then returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TimeAction implements Function1 {
    private final SessionNotifier n;
    private final long s;

    @Override
    public final Object invoke ( final Object invoke ) {
        ( (PlayerSessionListener) invoke ).onTimeChanged( n.session, s );
        return Unit.INSTANCE;
    }

    TimeAction ( SessionNotifier notifier, long seconds ) {
        n = notifier;
        s = seconds;
    }
}
