package com.fenbeza.ui;

/**
 * Utility runnable with no body.
 */
public final class NoOpRunnable implements Runnable {
    private NoOpRunnable () {
    }

    @Override
    public final void run () { }

    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final Runnable NO_OP = new NoOpRunnable();
}
