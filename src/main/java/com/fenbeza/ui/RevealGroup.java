/*
 * Collects reveal tasks that flip players' cards together; the group completes when the last
 * task's onCancel finds none unfinished.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RevealGroup extends TaskGroup {
    final ArrayList<RevealTask> tasks;

    public final void addTask(PlayerCards playerCards, byte[] targetValues, Runnable callback) {
        Intrinsics.checkParameterIsNotNull(playerCards, "playerCards");
        Intrinsics.checkParameterIsNotNull(targetValues, "targetValues");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Once the group has completed, no more tasks are accepted and an IllegalStateException is
        // thrown.
        if (this.completed) {
            throw new IllegalStateException("already completed!");
        }
        RevealTask task = new RevealTask(this, playerCards, targetValues, callback);
        this.tasks.add(task);
        // A task added after start begins its animation right away.
        if (this.started) {
            task.doWork();
        }
    }

    @Override
    public final String toString() {
        return "RevealGroup@" + DensityUtils.toHexString(hashCode());
    }

    @Override
    public final void cancel() {
        // Unfinished tasks are copied before any is stopped, so stopping does not change the list
        // being scanned.
        ArrayList<RevealTask> pending = new ArrayList<>();
        for (RevealTask task : this.tasks) {
            if (!task.finished) {
                pending.add(task);
            }
        }
        for (RevealTask task : pending) {
            task.requestStop();
        }
    }

    @Override
    public final void start() {
        for (RevealTask task : this.tasks) {
            // Each animator is started directly, the same call RevealTask.doWork makes.
            task.animator.notifyStart();
        }
    }

    public RevealGroup(CardTaskQueue cardsDealer) {
        super(cardsDealer);
        Intrinsics.checkParameterIsNotNull(cardsDealer, "cardsDealer");
        this.tasks = new ArrayList<>();
    }
}
