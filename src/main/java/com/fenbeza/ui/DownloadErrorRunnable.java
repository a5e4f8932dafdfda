/*
 * Reports a failed update download with a long toast, then resets the fragment's update state.
 */
package com.fenbeza.ui;

import android.widget.Toast;

import com.fenbeza.fragments.intro.UpdateFragment;
import com.fenbeza.platform.R;

public final class DownloadErrorRunnable implements Runnable {

    private final UpdateFragment fragment;

    @Override
    public final void run() {
        UpdateFragment fragment = this.fragment;
        // A downloader status of 4 selects the update_low_space string; every other status selects
        // update_download_error.
        Toast.makeText(
            fragment.getActivity(),
            fragment.downloader.status == 4
                 ? R.string.update_low_space
                 : R.string.update_download_error,
            Toast.LENGTH_LONG
        ).show();
        fragment.resetUpdateState();
    }

    public DownloadErrorRunnable(UpdateFragment fragment) {
        this.fragment = fragment;
    }
}
