/*
 * Consumer that casts whatever it is given to DownloadListener and calls onComplete on it, for
 * FileDownloader's completion notices.
 */
package com.fenbeza.ui;

import java.io.File;
import java.util.function.Consumer;

final class DownloadCompleteEvent implements Consumer {
    private final File file;

    DownloadCompleteEvent(File local) {
        file = local;
    }

    @Override
    public final void accept(Object listener) {
        ((DownloadListener) listener).onComplete();
    }//end accept
}//end class
