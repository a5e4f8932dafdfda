package com.fenbeza.ui;

final class ConnectionCheckRunnable implements Runnable {
    private final ConnectingContentFragment fragment;

    /**
     * Performs no check itself and hands checkConnection to the engine's task queue.
     */
    @Override
    public final void run() {
        ConnectingContentFragment host = fragment;
        host.getEngine().taskQueue.addOneShotAction(() -> fragment.checkConnection());
    }

    ConnectionCheckRunnable(ConnectingContentFragment fragment) {
        this.fragment = fragment;
    }
}
