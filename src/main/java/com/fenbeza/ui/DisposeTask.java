package com.fenbeza.ui;

/**
 * Runnable that fails one pending callback when it runs.
 */
public final class DisposeTask implements Runnable {
    final PendingCallback handler;
    
    @Override
    public final void run() {
        this.handler.fail();
    }
    
    public DisposeTask(final PendingCallback handler) {
        this.handler = handler;
    }
}
