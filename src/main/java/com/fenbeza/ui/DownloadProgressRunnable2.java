/*
 * Posted by DownloadResponseCallback after a 200 response. While the update fragment is visible,
 * it shows the response length in MiB on the update button and records the byte length on the
 * fragment.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.UpdateFragment;

final class DownloadProgressRunnable2 implements Runnable {

    private final DownloadResponseCallback listener;
    private final StreamResponse response;

    @Override
    public final void run() {
        DownloadResponseCallback listener = this.listener;
        StreamResponse response = this.response;
        if (listener.fragment.isVisible()) {
            // Whole MiB plus the fraction of the remaining bytes
            long length = response.length,
                    multiplier = length / 1048576;
            // For example, a length of 3,670,016 gives a multiplier of 3 and a remainder of
            // 524,288. That is 512 after the long division by 1024 and 0.5 after dividing by
            // 1024.0f, so the total is 3.5.
            float currentMiB = (float) multiplier + (length - multiplier * 1048576) / 1024 / 1024.0f;
            listener.fragment.updateButton.setTotal(currentMiB);
            UpdateFragment.setTotalSize(listener.fragment, length);
        }
    }

    DownloadProgressRunnable2(DownloadResponseCallback listener, StreamResponse response) {
        this.listener = listener;
        this.response = response;
    }
}
