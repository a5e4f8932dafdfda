/*
 * Base for a batch of card animation tasks queued in a CardTaskQueue. Subclasses supply start and
 * cancel, and complete hands control to the next group.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class TaskGroup {
    public final CardTaskQueue cardsDealer;
    public boolean completed;
    boolean started;

    public abstract void cancel();

    public abstract void start();

    // removes this group from the head of the dealer's queue and runs the next one
    public final void complete() {
        // Any call after the first returns without effect.
        if (!this.completed) {
            this.completed = true;
            CardTaskQueue dealer = this.cardsDealer;
            Intrinsics.checkParameterIsNotNull(this, "taskGroup");
            // While the dealer is flushing, the group is only marked completed and the queue is
            // left alone. Otherwise the group must be the first entry in the queue, or an
            // IllegalStateException is thrown.
            if (!dealer.flushing) {
                if (dealer.tasks.isEmpty() || !Intrinsics.areEqual((TaskGroup) CollectionsKt.first(dealer.tasks), this)) {
                    throw new IllegalStateException("! wrong completed group " + this + ": " + dealer.tasks);
                }
                dealer.tasks.remove(0);
                dealer.runNext();
            }
        }
    }

    public TaskGroup(CardTaskQueue cardsDealer) {
        Intrinsics.checkParameterIsNotNull(cardsDealer, "cardsDealer");
        this.cardsDealer = cardsDealer;
    }
}
