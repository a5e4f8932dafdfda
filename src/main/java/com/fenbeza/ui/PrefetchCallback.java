/*
 * Load callback that joins a table after a successful load of a tour with a primary id, but only
 * when registeredOptions.timeMillis is positive. The TableId pairs the primaryId given at
 * construction with that time value. An error, a missing primary id, or a zero or negative time
 * leads to nothing.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;


public final class PrefetchCallback implements Function3 {
    private final TourManager tourManager;
    private final long primaryId;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        TourManager tourManager = this.tourManager;
        long primaryId = this.primaryId;
        Tournament2 loadResult = (Tournament2) o1;
        Exception error = (Exception) o2;
        if (error == null && loadResult.id.hasPrimary()) {
            TimerState options = loadResult.registeredOptions;
            if (options.timeMillis > 0) {
                TableJoinController instance = new TableJoinController(tourManager.engine, new TableId(primaryId, options.timeMillis, false, false));
                instance.join();
            }
        }

        return Unit.INSTANCE;
    }

    public PrefetchCallback(TourManager tourManager, long primaryId) {
        this.tourManager = tourManager;
        this.primaryId = primaryId;
    }
}
