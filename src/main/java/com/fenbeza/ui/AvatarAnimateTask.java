/*
 * Runnable that finishes an avatar transition: it records the target state index, restarts the
 * avatar's timer with the given start and end, clears the transitioning flag, runs the callback
 * and then redraws.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.AvatarView;

public final class AvatarAnimateTask implements Runnable {
    private final AvatarView view;
    private final int index;
    private final long start;
    private final long end;
    private final Runnable callback;

    public void run() {
        view.transitionState = index;
        view.startTimer(start, end);
        view.transitioning = false;

        callback.run();

        view.invalidate();
    }

    public AvatarAnimateTask(
            AvatarView view,
            int index,
            long start,
            long end,
            Runnable callback
    ) {
        this.view = view;
        this.index = index;
        this.start = start;
        this.end = end;
        this.callback = callback;
    }
}
