/*
 * Runnable meant to be run repeatedly. Its first run starts a 5000 ms timer, and each run that
 * finds the timer elapsed restarts it and posts TourManager.removeFinished to the activity.
 */
package com.fenbeza.ui;

final class RefreshTask2 implements Runnable {
    final TourManager tourManager;
    private CheckTimer stopwatch;

    RefreshTask2(TourManager tourManager) {
        this.tourManager = tourManager;
        stopwatch = new CheckTimer(5000L);
    }

    @Override
    public final void run() {
        CheckTimer stopwatch = this.stopwatch;
        if (!stopwatch.running) {
            stopwatch.start();
        }
        if (stopwatch.hasElapsed()) {
            stopwatch.start();
            tourManager.engine.activity.post(() -> tourManager.removeFinished());
        }
    }
}
