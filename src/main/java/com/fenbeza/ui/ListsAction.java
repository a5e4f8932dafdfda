/*
 * Function1 that, applied to a PlayerSessionListener, passes the notifier's session and the stored
 * int and long arrays to onListsChanged. The arrays are kept by reference, so later changes made
 * by the caller reach the listeners.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ListsAction implements Function1 {
    private final SessionNotifier n;
    private final int[] ints;
    private final long[] longs;

    @Override
    public final Object invoke ( final Object invoke ) {
        ( (PlayerSessionListener) invoke ).onListsChanged( n.session, ints, longs );
        return Unit.INSTANCE;
    }

    ListsAction ( SessionNotifier notifier, int[] ints, long[] longs ) {
        n = notifier;
        this.ints = ints;
        this.longs = longs;
    }
}
