/*
 * Groups muck tasks so they run together; the group completes when the last one finishes, and
 * tasks can be added before or after start.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MuckGroup extends TaskGroup {
    final ArrayList<MuckTask> tasks;

    public final void addTask(PlayerCards playerCards, Runnable callback) {
        Intrinsics.checkParameterIsNotNull(playerCards, "playerCards");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        MuckTask task = new MuckTask(this, playerCards, callback);
        this.tasks.add(task);
        // A task added to a running group starts at once; otherwise start() will run it.
        if (this.started) {
            task.doWork();
        }
    }

    @Override
    public final String toString() {
        return "MuckGroup@" + DensityUtils.toHexString(hashCode());
    }

    @Override
    public final void cancel() {
        // Unfinished tasks are copied first and only then stopped, so stopping one does not change
        // the list being scanned.
        ArrayList<MuckTask> pending = new ArrayList<>();
        for (MuckTask task : this.tasks) {
            if (!task.finished) {
                pending.add(task);
            }
        }
        for (MuckTask task : pending) {
            task.requestStop();
        }
    }

    @Override
    public final void start() {
        for (MuckTask task : this.tasks) {
            task.doWork();
        }
    }

    public MuckGroup(CardTaskQueue cardsDealer) {
        super(cardsDealer);
        Intrinsics.checkParameterIsNotNull(cardsDealer, "cardsDealer");
        this.tasks = new ArrayList<>();
    }
}
