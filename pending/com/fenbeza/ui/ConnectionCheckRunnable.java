package com.fenbeza.ui;

final class ConnectionCheckRunnable implements Runnable {
    private final ConnectingContentFragment fragment;

    /**
     * Performs no check itself and hands checkConnection to the engine's network executor.
     */
    @Override
    public final void run() {
        ConnectingContentFragment host = fragment;
        host.getEngine().networkExecutor.execute(() -> fragment.checkConnection());
    }

    ConnectionCheckRunnable(ConnectingContentFragment fragment) {
        this.fragment = fragment;
    }
}
