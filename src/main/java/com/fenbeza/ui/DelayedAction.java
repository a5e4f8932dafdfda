package com.fenbeza.ui;

import com.fenbeza.ui.epy;

public final class DelayedAction {
    final Runnable action;
    final CheckTimer timer;

    /**
     * The timer starts here, so waitMs is counted from construction.
     */
    public DelayedAction(Runnable action, long waitMs) {
        epy.b(action, "action");
        this.action = action;
        this.timer = new CheckTimer(waitMs);
        this.timer.start();
    }
}
