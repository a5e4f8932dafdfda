/*
 * Function1 that, applied to a PlayerSessionListener, calls onIndexChanged with the notifier's
 * session and the stored index, then returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class IndexAction implements Function1 {
    private final SessionNotifier n;
    private final int i;

    @Override
    public final Object invoke ( final Object invoke ) {
        ( (PlayerSessionListener) invoke ).onIndexChanged( n.session, i );
        return Unit.INSTANCE;
    }

    IndexAction ( SessionNotifier notifier, int index ) {
        n = notifier;
        i = index;
    }
}
