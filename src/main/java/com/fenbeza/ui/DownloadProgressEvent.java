/*
 * Consumer that captures a byte count pair and, when applied to a DownloadListener, forwards the
 * pair to onProgress; FileDownloader passes it to Optional.ifPresent.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class DownloadProgressEvent implements Consumer {
    private final long downloaded;
    private final long total;

    DownloadProgressEvent(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }//end constructor


    @Override
    public final void accept(Object listener) {
        ((DownloadListener) listener).onProgress(downloaded, total);
    }//end accept
}//end class
