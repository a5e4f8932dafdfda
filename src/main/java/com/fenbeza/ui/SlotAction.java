/*
 * Function1 that, applied to a PlayerSessionListener, passes the notifier's session, the slot
 * index and the stored long to onSlotTimeChanged, then returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotAction implements Function1 {
    private final SessionNotifier n;
    private final int i;
    private final long s;

    @Override
    public final Object invoke ( final Object invoke ) {
        ( (PlayerSessionListener) invoke ).onSlotTimeChanged( n.session, i, s );
        return Unit.INSTANCE;
    }

    public SlotAction ( SessionNotifier notifier, int index, long seconds ) {
        n = notifier;
        i = index;
        s = seconds;
    }
}
