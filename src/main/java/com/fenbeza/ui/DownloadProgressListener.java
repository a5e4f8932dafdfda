/*
 * Reacts to download events for an InstallPluginFragment, posting UI updates to the activity's UI
 * thread and skipping them when the fragment has no activity. When progress reaches total, it
 * restores the download controls, marks the fragment as installing and starts the APK install from
 * the installer's final path. A failed download shows an error toast; any other error resets the
 * fragment's state.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.InstallPluginFragment;

public final class DownloadProgressListener implements DownloadListener {
    final InstallPluginFragment fragment;

    @Override
    public void onProgress(long progress, long total) {
        // Only the exact final report matches: 512 of 1024 does nothing, while 1024 of 1024 starts
        // the install.
        if (progress == total) {
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread((Runnable)(new ShowDownloadControlsRunnable(this)));
            }
            // Marking and installing run even without an activity, unlike the UI update above.
            InstallPluginFragment.markInstalling(this.fragment);
            this.fragment.getEngine().environment.installApk(InstallPluginFragment.getInstaller(this.fragment).finalPath);
        }

    }

    @Override
    public void onDownloadFailed() {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread((Runnable)(new ShowDownloadErrorRunnable(this)));
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.getActivity().runOnUiThread((Runnable)(new Runnable() {
            @Override
            public void run() {
                InstallPluginFragment.resetState(DownloadProgressListener.this.fragment);
            }
        }));
    }

    public DownloadProgressListener(InstallPluginFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
