/*
 * Callbacks through which FileDownloader reports a download's progress, completion, errors and
 * failures.
 */
package com.fenbeza.ui;

public interface DownloadListener {
    void onDownloadFailed();
    void onProgress(long finished, long total);
    void onComplete();
    void onError();
}
