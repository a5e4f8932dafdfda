package com.fenbeza.ui;

import com.fenbeza.controller.LoopActionRunner;
import com.fenbeza.controller.BackgroundNoOp;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the "CTR" loop thread, a 30 s background timer and the queue of delayed actions.
 */
public final class LoopController {
    public boolean active;
    public final CheckTimer timer = new CheckTimer(30000L);
    public final LoopThread loopThread = new LoopThread(this);
    public final DelayedActionQueue delayedActions = new DelayedActionQueue();
    Function0<Unit> bgAction = BackgroundNoOp.INSTANCE;

    /**
     * Adds the action only if it is not already present, so adding the same action twice is
     * harmless.
     */
    public final void addLoopAction(Function0<Unit> loopAction) {
        Intrinsics.checkParameterIsNotNull(loopAction, "loopAction");
        LoopThread thread = this.loopThread;
        Intrinsics.checkParameterIsNotNull(loopAction, "loopAction");
        Object lock = thread.loopLock;
        synchronized(lock) {
            if (thread.loopActions.indexOf(loopAction) < 0) {
                thread.loopActions.size();
                Boolean.valueOf(thread.loopActions.add(loopAction));
            } else {
                Unit unit = Unit.INSTANCE;
            }

        }
    }

    /** Starts a repeating action: the same as addLoopAction. */
    public final void start(Function0<Unit> loopAction) {
        addLoopAction(loopAction);
    }

    /**
     * Removal is deferred: the action is listed in pendingRemovals and leaves loopActions after
     * the current pass. This lets a loop action remove itself while it runs.
     */
    public final void removeLoopAction(Function0<Unit> loopAction) {
        Intrinsics.checkParameterIsNotNull(loopAction, "loopAction");
        LoopThread thread = this.loopThread;
        Intrinsics.checkParameterIsNotNull(loopAction, "loopAction");
        Object lock = thread.loopLock;
        synchronized(lock) {
            if (thread.loopActions.indexOf(loopAction) >= 0) {
                thread.pendingRemovals.size();
                thread.pendingRemovals.add(loopAction);
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * The action runs once, on the loop thread's next pass, and is then discarded.
     */
    public final void addOneShotAction(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        LoopThread thread = this.loopThread;
        Intrinsics.checkParameterIsNotNull(action, "action");
        ArrayUtils.check(action);
        Object lock = thread.oneShotLock;
        synchronized(lock) {
            thread.oneShotActions.add(action);
        }
    }

    /**
     * The first loop action is added before the thread starts, so it runs from the very first
     * pass.
     */
    public LoopController() {


        super();
        this.addLoopAction((Function0)
                new LoopActionRunner(this));
        this.loopThread.start();
    }
}
