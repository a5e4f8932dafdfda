package com.fenbeza.ui;

/**
 * Measures one span of time: start() marks the start, hasElapsed() tells whether duration
 * milliseconds have passed since.
 */
public final class Stopwatch {
    public long startTime;
    public long duration;
    public boolean running;

    public Stopwatch() {
    }

    public Stopwatch(long duration) {
        this.duration = duration;
    }

    public final void start() {
        startTime = System.currentTimeMillis();
        running = true;
    }

    public final boolean hasElapsed() {
        return running && System.currentTimeMillis() - startTime >= duration;
    }

    /**
     * Whether duration milliseconds have passed since the last reset; one never reset has.
     */
    public final boolean isElapsed() {
        return System.currentTimeMillis() - startTime >= duration;
    }

    public final void reset() {
        start();
    }
}
