/*
 * Pairs a Runnable with a CheckTimer started at construction, so the waitMs delay counts from
 * creation.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction {
    final Runnable action;
    final CheckTimer timer;

    public DelayedAction(Runnable action, long waitMs) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.action = action;
        this.timer = new CheckTimer(waitMs);
        this.timer.start();
    }
}
