/*
 * Applies one download progress step to the update button: it sets the total, then derives the
 * downloaded size, percent and arc angle from the new value.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.UpdateFragment;
import com.fenbeza.view.UpdateButton;

public final class UpdateProgressRunnable implements Runnable {

    private final UpdateFragment fragment;
    private final float fromProgress;
    private final float toProgress;

    @Override
    public final void run() {
        UpdateFragment fragment = this.fragment;
        float from = this.fromProgress;
        float to = this.toProgress;
        fragment.updateButton.setTotal(from);
        UpdateButton updateButton = fragment.updateButton;
        updateButton.downloadedSize = to;
        // For example, a total of 8.0 and a to of 2.0 give percent (int)(100 * 2 / 8) = 25 and
        // progress 2 / 8 * 360 = 90 degrees. The cast truncates, so 2.9 percent shows as 2.
        updateButton.percent = (int) (100.0f * to / updateButton.totalSize);
        updateButton.progress = to / updateButton.totalSize * 360.0f;
        // The label update and the invalidate come last, so both the text and the redraw use the
        // fields just set.
        updateButton.updateLabel();
        updateButton.invalidate();
    }

    public UpdateProgressRunnable(UpdateFragment fragment, float fromProgress, float toProgress) {
        this.fragment = fragment;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }
}
