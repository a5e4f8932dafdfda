package com.fenbeza.ui;

/**
 * Shows state 2 in the disconnected fragment after repeated failures.
 */
final class RetryDelayedRunnable implements Runnable {
    private final ReconnectController reconnect;

    /**
     * Posted when an unrecognised failure type follows a silent reconnect.
     */
    @Override
    public final void run() {
        this.reconnect.fragment.showState(2);
    }

    RetryDelayedRunnable(ReconnectController reconnect) {
        this.reconnect = reconnect;
    }
}
