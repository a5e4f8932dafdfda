/*
 * Holds a count, a time and active and paused flags. The four-argument constructor sets every
 * field, while the count-only one leaves the timer inactive and unpaused with timeMillis -1. Only
 * timeMillis is public and mutable.
 */
package com.fenbeza.ui;

public final class TimerState {

    private boolean active;
    public long timeMillis;
    private int count;
    private boolean paused;

    public TimerState(final boolean active, final boolean paused, final long time, final int count) {
        this.active = active;
        timeMillis = time;
        this.count = count;
        this.paused = paused;
    }

    public TimerState(final int count) {
        active = false;
        timeMillis = -1;
        this.count = count;
        paused = false;
    }

    public final long getTimeMillis() {
        return timeMillis;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
