/*
 * Runnable that, when run, calls stopSelf on the service reached through the given
 * NotificationCleanupThread.
 */
package com.fenbeza.ui;

final class CleanupStopper implements Runnable {
    final NotificationCleanupThread thread;

    @Override
    public final void run () {
        thread.service.stopSelf();
    }

    CleanupStopper ( NotificationCleanupThread thread ) {
        this.thread = thread;
    }
}
