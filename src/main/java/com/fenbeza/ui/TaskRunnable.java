/*
 * Wraps a FileDownloader so that its startDownload can be handed to code expecting a Runnable;
 * create is the only way to build one.
 */
package com.fenbeza.ui;

public final class TaskRunnable implements Runnable {

    private final FileDownloader task;

    private TaskRunnable(FileDownloader task) {
        this.task = task;
    }

    public static Runnable create(FileDownloader task) {
        return new TaskRunnable(task);
    }

    @Override
    public final void run() {
        this.task.startDownload();
    }
}
