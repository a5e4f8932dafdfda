/*
 * Loop action that, after its timer expires, re-sends the join for TableJoiner's table and then
 * takes itself off the task queue.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RetryTask implements Function0 {
    private final CheckTimer timer;
    final RoomChangeListener owner;

    RetryTask(RoomChangeListener outer) {
        super();
        owner = outer;
        timer = new CheckTimer(2000L);
    }

    // Re-sends the join request once the timer has run out, then unschedules itself.
    @Override
    public final Object invoke() {
        // Starts the timer on the first run rather than at construction, so the wait counts from
        // first scheduling.
        if (!timer.running) {
            timer.start();
        }
        if (timer.isExpired()) {
            owner.controller.host.session.roster.joins.joinTourInSlot(owner.controller.table.id, -1, null);
            owner.controller.host.taskQueue.removeLoopAction(this);
        }
        return Unit.INSTANCE;
    }
}
