/*
 * UI-thread step run by DownloadProgressListener at full progress: it shows the download caption
 * and button again and hides the progress view.
 */
package com.fenbeza.ui;

import android.view.View;

final class ShowDownloadControlsRunnable implements Runnable {
    private final DownloadProgressListener listener;

    @Override
    public void run() {
        this.listener.fragment.downloadCaption.setVisibility(View.VISIBLE);
        this.listener.fragment.downloadButton.setVisibility(View.VISIBLE);
        this.listener.fragment.progress.setVisibility(View.GONE);
    }

    ShowDownloadControlsRunnable(DownloadProgressListener listener) {
        this.listener = listener;
    }
}
