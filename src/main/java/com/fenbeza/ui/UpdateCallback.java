/*
 * Completes DataController.refresh. On success it stores the tables for the slot select names,
 * restarts that slot's timer and notifies listeners with the stored array. On error the old tables
 * and timers are kept.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;


final class UpdateCallback implements Function3 {
    private final DataController controller;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        DataController controller = this.controller;
        Boolean select = (Boolean) o;
        TableInfo[] tableInfos = (TableInfo[]) o1;
        Exception error = (Exception) o2;
        Runnable callback = NoOpRunnable2.INSTANCE;
        if (error == null) {
            if (select.booleanValue()) {
                controller.primaryTables = tableInfos;
                // The timer restarts before listeners are notified, so a listener calling
                // needsRefresh sees the slot as fresh.
                controller.cacheTimer.start();
                controller.handler.notifyResult(true, controller.primaryTables);
            } else {
                controller.secondaryTables = tableInfos;
                controller.staleTimer.start();
                controller.handler.notifyResult(false, controller.secondaryTables);
            }
        }
        // Cleared on every outcome, so isLoading turns false after errors too.
        controller.loading = false;
        callback.run();
        return Unit.INSTANCE;
    }

    UpdateCallback(DataController controller) {
        this.controller = controller;
    }
}
