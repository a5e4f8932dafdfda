package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches tournament updates for a {@link TourStartWaiter}: stops waiting when the
 * tournament is no longer registered and reports the start once it has a positive id.
 */
final class TourStateListener implements TournamentListener2 {
    final TourStartWaiter waiter;

    @Override
    public final void onUpdate(Tournament2 t) {
        Intrinsics.checkParameterIsNotNull(t, "it");

        // Once not registered, waiting stops. The registered check below is then false, so the
        // same update cannot report a start.
        if (!t.isRegistered()) {
            waiter.stop();
        }

        // The start is reported on every update with a positive registered id. The waiter is not
        // stopped here.
        if (t.isRegistered() && t.getRegisteredId() > 0L) {
            waiter.onTourStarted.invoke(waiter);
        }
    }

    TourStateListener(TourStartWaiter waiter) {
        this.waiter = waiter;
    }
}
