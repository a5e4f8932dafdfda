/*
 * Runs a loop on a thread named CTR until running turns false. Each pass invokes every loop
 * action, drops the actions queued in pendingRemovals, then runs and clears the one-shot actions
 * present at that moment. Locks are held only to read sizes and entries, never while an action
 * runs. When controller.active is set, a pass starts about every 100 ms. Otherwise each pass
 * sleeps 200 ms and fires controller.bgAction once its timer expires.
 */
package com.fenbeza.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;

public final class LoopThread extends Thread {
    public final Object loopLock = new Object();
    final ArrayList<Function0<Unit>> loopActions = new ArrayList<>();
    /**
     * Removals wait until after the pass, so loopActions never shrinks while it is walked by
     * index.
     */
    final ArrayList<Function0<Unit>> pendingRemovals = new ArrayList<>();
    final Object oneShotLock = new Object();
    final ArrayList<Function0<Unit>> oneShotActions = new ArrayList<>();
    final LoopController controller;
    private long lastTickTime;
    private long sleepTime;
    boolean running = true;

    @Override
    public final void run() {
        while (this.running) {
            this.lastTickTime = System.currentTimeMillis();
            int size;
            int index;
            // The size is fixed for the pass, so actions added meanwhile first run on the next
            // pass.
            synchronized(this.loopLock) {
                size = this.loopActions.size();
                index = 0;
            }

            for (; index < size; ++index) {
                Function0<Unit> action;
                synchronized(this.loopLock) {
                    action = this.loopActions.get(index);
                }
                action.invoke();
            }

            if (!this.pendingRemovals.isEmpty()) {
                synchronized(this.loopLock) {
                    this.loopActions.removeAll((Collection)this.pendingRemovals);
                    this.pendingRemovals.clear();
                    Unit unit = Unit.INSTANCE;
                }
            }

            synchronized(this.oneShotLock) {
                size = this.oneShotActions.size();
            }

            if (size > 0) {
                for(index = 0; index < size; ++index) {
                    Function0<Unit> action;
                    synchronized(this.oneShotLock) {
                        action = this.oneShotActions.get(index);
                    }
                    action.invoke();
                }

                synchronized(this.oneShotLock) {
                    // Clears only the first size entries, the ones just run, so one-shots added
                    // while they ran stay for the next pass.
                    this.oneShotActions.subList(0, size).clear();
                    Unit unit = Unit.INSTANCE;
                }
            }

            // Checked again so a stop during the pass exits without sleeping.
            if (!this.running) {
                break;
            }

            if (this.controller.active) {
                this.lastTickTime += 100L;
                // Keeps a 100 ms period from the start of the pass. Example: a pass starts at 1000
                // and its actions end at 1030, so it sleeps 70 ms. If they end at 1150, the result
                // is -50 and it sleeps 10 ms.
                this.sleepTime = this.lastTickTime - System.currentTimeMillis();
                if (this.sleepTime > 0L) {
                    SystemClock.sleep(this.sleepTime);
                } else {
                    SystemClock.sleep(10L);
                }
            } else {
                SystemClock.sleep(200L);
                // Clearing running after bgAction makes it fire once per timer start.
                if ((this.controller.timer.running) && (this.controller.timer.isExpired())) {
                    this.controller.bgAction.invoke();
                    this.controller.timer.running = false;
                }
            }
        }

    }

    public LoopThread(LoopController controller) {
        super("CTR");
        this.controller = controller;
    }
}
