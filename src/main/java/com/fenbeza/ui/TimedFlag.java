/*
 * Holds a time and an enabled flag.
 */
package com.fenbeza.ui;

public final class TimedFlag {
    public final long time;
    public final boolean enabled;

    public TimedFlag(long time, boolean enabled) {
        this.time = time;
        this.enabled = enabled;
    }

    public final String toString() {
        return super.toString();
    }
}
