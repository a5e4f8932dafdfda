package com.fenbeza.ui;

/**
 * Starts the next cleanup pass of the thread's service.
 */
final class NotificationRemover implements Runnable {
    final NotificationCleanupThread thread;

    @Override
    public final void run() {
        new NotificationCleanupThread(this.thread.service).start();
    }

    NotificationRemover(NotificationCleanupThread thread) {
        this.thread = thread;
    }
}
