/*
 * Holds the deal tasks of one deal step and posts them to the table view one after another, with a
 * fixed gap between their delays.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DealGroup extends TaskGroup {
    private final long delayStep;
    public final ArrayList<DealTask> tasks;

    @Override
    public final void start() {
        // each task is posted a little later than the previous one
        long delay = 0;
        int size = this.tasks.size();
        for (int i = 0; i < size; i++) {
            // With a step of 200 and three tasks, the tasks are posted at delays 0, 200 and 400.
            this.cardsDealer.tableView.postDelayed(this.tasks.get(i), delay);
            delay += this.delayStep;
        }
    }

    @Override
    public final void cancel() {
        for (DealTask task : this.tasks) {
            task.requestStop();
            this.cardsDealer.tableView.removeCallbacks(task);
        }
    }

    public DealGroup(CardTaskQueue cardsDealer) {
        super(cardsDealer);
        Intrinsics.checkParameterIsNotNull(cardsDealer, "cardsDealer");
        // The step is 100 when the dealer allows mucks and 200 otherwise.
        this.delayStep = cardsDealer.allowMucks ? 100 : 200;
        this.tasks = new ArrayList<>();
    }
}
