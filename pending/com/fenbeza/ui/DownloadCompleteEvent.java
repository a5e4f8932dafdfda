package com.fenbeza.ui;

import java.io.File;

final class DownloadCompleteEvent implements ValueConsumer {
    private final File file;

    DownloadCompleteEvent(File local) {
        file = local;
    }

    @Override
    public final void accept(Object listener) {
        ((DownloadListener) listener).onComplete();
    }//end accept
}//end class
