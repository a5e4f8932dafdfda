/*
 * Runnable that, on each run, executes in list order every DelayedAction whose timer has expired
 * and then drops it. Unexpired ones wait for a later run.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.Iterator;

public final class DelayedActionQueue implements Runnable {
    public final ArrayList<DelayedAction> pending = new ArrayList<>();
    private static final String STORAGE_KEY = "mopo-delayed.actions";
    public static final DelayedActionDefaults defaults =
            new DelayedActionDefaults((byte) 0);

    @Override
    public final void run() {
        Iterator tasks = this.pending.iterator();

        while(tasks.hasNext()) {
            DelayedAction task = (DelayedAction) tasks.next();
            if (task.timer.isExpired()) {
                ArrayUtils.check(task.action);
                task.action.run();
                // Removing through the iterator keeps the walk valid while the list shrinks.
                tasks.remove();
            }
        }

    }
}
