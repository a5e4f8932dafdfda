/*
 * Tournament listener for TableJoiner's second stage: it either finishes the join or schedules
 * RetryTask to send the join again.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RoomChangeListener implements TournamentListener2 {
    private final Function0<Unit> retryTask;
    final TableJoiner controller;

    RoomChangeListener(TableJoiner outer) {
        super();
        controller = outer;
        retryTask = new RetryTask(this);
    }

    @Override
    public final void onUpdate(Tournament2 state) {
        // Completes once the registered state equals usesCallbacks; any other update queues a
        // retry.
        if (state.registered == controller.usesCallbacks) {
            controller.complete(controller.message);
        } else {
            controller.host.taskQueue.addLoopAction(retryTask);
        }
    }
}
