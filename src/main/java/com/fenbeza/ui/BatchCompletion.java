/*
 * Counts down a fixed number of completions and, once armed through ready, dismisses every
 * registered task and then runs the completion callback. Each run() call decrements the count, and
 * finishIfReady fires only when ready is true and the count is exactly zero.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.List;

public final class BatchCompletion implements Runnable
{
    private int remaining;
    private final List<Dismissable> tasks = new ArrayList<>();
    private final Runnable completion;
    /**
     * This must be true before anything fires; if it is set after the last run(), finishIfReady
     * has to be called explicitly.
     */
    public boolean ready;

    public BatchCompletion(int remaining, Runnable completion)
    {
        this.remaining = remaining;
        this.completion = completion;
    }

    public final void addTask(Dismissable task)
    {
        tasks.add(task);
    }

    @Override
    public final void run()
    {
        // With a count of 2, the second call reaches zero; any further call drives the count below
        // zero, and it no longer matches.
        remaining--;
        finishIfReady();
    }

    public final void finishIfReady()
    {
        if (ready && remaining == 0)
        {
            OptionalChain.of(tasks).forEach(Dismissable::dismiss);
            tasks.clear();
            completion.run();
        }
    }
}
