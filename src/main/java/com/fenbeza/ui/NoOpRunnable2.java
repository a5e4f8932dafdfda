/*
 * Shared Runnable that does nothing; UpdateCallback runs it as its completion step.
 */
package com.fenbeza.ui;

final class NoOpRunnable2 implements Runnable {
    static final Runnable INSTANCE = new NoOpRunnable2();
    private NoOpRunnable2() {}

    @Override
    public final void run() {}
}
