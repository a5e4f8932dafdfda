package com.fenbeza.ui;

import com.fenbeza.controller.Controller$1;
import com.fenbeza.controller.Controller$bgAction$1;
import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epp;
import com.fenbeza.ui.epy;

/**
 * Owns the "CTR" loop thread, a 30 s background timer and the queue of delayed actions.
 */
public final class Controller {
    public boolean active;
    public final CheckTimer timer = new CheckTimer(30000L);
    public final LoopThread loopThread = new LoopThread(this);
    public final DelayedActionQueue delayedActions = new DelayedActionQueue();
    epp<eoq> bgAction = (epp) Controller$bgAction$1.a;

    /**
     * Adds the action only if it is not already present, so adding the same action twice is
     * harmless.
     */
    public final void addLoopAction(epp<eoq> loopAction) {
        epy.b(loopAction, "loopAction");
        LoopThread thread = this.loopThread;
        epy.b(loopAction, "loopAction");
        Object lock = thread.loopLock;
        synchronized(lock) {
            if (thread.loopActions.indexOf(loopAction) < 0) {
                thread.loopActions.size();
                Boolean.valueOf(thread.loopActions.add(loopAction));
            } else {
                eoq unit = eoq.a;
            }

        }
    }

    /**
     * Removal is deferred: the action is listed in pendingRemovals and leaves loopActions after
     * the current pass. This lets a loop action remove itself while it runs.
     */
    public final void removeLoopAction(epp<eoq> loopAction) {
        epy.b(loopAction, "loopAction");
        LoopThread thread = this.loopThread;
        epy.b(loopAction, "loopAction");
        Object lock = thread.loopLock;
        synchronized(lock) {
            if (thread.loopActions.indexOf(loopAction) >= 0) {
                thread.pendingRemovals.size();
                thread.pendingRemovals.add(loopAction);
            }

            eoq unit = eoq.a;
        }
    }

    /**
     * The action runs once, on the loop thread's next pass, and is then discarded.
     */
    public final void addOneShotAction(epp<eoq> action) {
        epy.b(action, "action");
        LoopThread thread = this.loopThread;
        epy.b(action, "action");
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
    public Controller() {


        super();
        this.addLoopAction((epp)
                new Controller$1(this));
        this.loopThread.start();
    }
}
