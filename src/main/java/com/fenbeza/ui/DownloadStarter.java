/*
 * Runnable that starts a download only from the READY state: it reruns the existing-file and
 * free-space check, marks the downloader ACTIVE, resets its retry count and runs downloadTo on a
 * new thread named "AD".
 */
package com.fenbeza.ui;

import java.io.File;

final class DownloadStarter implements Runnable {
    private final FileDownloader downloader;

    DownloadStarter(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        downloader.checkExisting();
        if(downloader.status == FileDownloader.READY) {
            downloader.status = FileDownloader.ACTIVE;
            downloader.retryCount = 0;
            File tempFile = new File(downloader.tempPath);
            new Thread(()-> downloader.downloadTo(tempFile), "AD").start();
        }//end if
    }
}
