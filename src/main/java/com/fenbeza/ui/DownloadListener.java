package com.fenbeza.ui;

public interface DownloadListener {
    void onStart();
    void onProgress(long finished, long total);
    void onComplete();
    void onError();
}
