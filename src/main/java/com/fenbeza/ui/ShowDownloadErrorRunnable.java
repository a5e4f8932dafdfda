/*
 * UI-thread step for a failed download: it shows a short update_download_error toast using the
 * fragment's activity, then resets the fragment's install state.
 */
package com.fenbeza.ui;

import android.widget.Toast;

import com.fenbeza.fragments.InstallPluginFragment;
import com.fenbeza.platform.R;

final class ShowDownloadErrorRunnable implements Runnable {
    private final DownloadProgressListener listener;

    @Override
    public void run() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(this.listener.fragment.getActivity(), R.string.update_download_error, 0);
        toast.show();
        InstallPluginFragment.resetState(this.listener.fragment);
    }

    ShowDownloadErrorRunnable(DownloadProgressListener listener) {
        this.listener = listener;
    }
}
