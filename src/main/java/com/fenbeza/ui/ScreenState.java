package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen switching state machine
 */
public abstract class ScreenState {
    /**
     * state starts at 0, which is neither constant, so the first setState(RUNNING) passes the
     * same-state check.
     */
    static final int RUNNING = 1;
    static final int FINISHED = 2;

    public final ScreenSwitcher switcher;
    /**
     * When true, this state must be the head of pendingTasks, because finishing removes the first
     * task.
     */
    private final boolean popOnExit;
    int state;
    private final String logTag;

    public ScreenState(ScreenSwitcher switcher) {
        this(switcher, true);
    }

    /**
     * Base screen switching state
     *
     * @param switcher [ScreenSwitcher]
     */
    public ScreenState(ScreenSwitcher switcher, boolean popOnExit) {
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        this.switcher = switcher;
        this.popOnExit = popOnExit;
        logTag = "mopo-" + getClass().getSimpleName();
    }

    /**
     * Changes the state; on FINISHED stops and, if requested, runs the next pending task
     *
     * @param state [Integer] value
     * @throws IllegalArgumentException if the state is unchanged
     */
    protected final void setState(int state) {
        // Repeated transitions are rejected, so finishing twice cannot pop a second pending task.
        if (this.state == state) {
            throw new IllegalArgumentException("same state is illegal!");
        }
        this.state = state;
        if (state == FINISHED) {
            // stop() runs before the next task starts, so listeners are released first.
            stop();
            if (popOnExit) {
                switcher.pendingTasks.removeFirst();
                switcher.runPendingTask();
            }
        }
    }

    /**
     * RUNNING is set before start(), so a start() that finishes synchronously makes a legal change
     * to FINISHED.
     */
    public final void begin() {
        setState(ScreenState.RUNNING);
        start();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    protected abstract void start();

    protected abstract void stop();

    public static final ConstructorMarker MARKER = new ConstructorMarker((byte) 0);
}
