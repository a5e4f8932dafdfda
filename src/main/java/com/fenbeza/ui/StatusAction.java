/*
 * Function1 that, applied to a PlayerSessionListener, passes the notifier's session and stored
 * status to onStatusChanged; SessionNotifier.publishStatus dispatches these.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StatusAction implements Function1 {
    private final SessionNotifier n;
    private final ActionStatus s;

    @Override
    public final Object invoke ( final Object invoke ) {
        ( (PlayerSessionListener) invoke ).onStatusChanged( n.session, s );
        return Unit.INSTANCE;
    }

    StatusAction ( SessionNotifier notifier, ActionStatus status ) {
        n = notifier;
        s = status;
    }
}
