package com.fenbeza.ui;

import android.view.View;

/**
 * Retry button. Online, it switches from the content to the loading view and then returns the
 * parent later. Offline, it slides everything out and then returns the parent.
 */
final class RetryClickListener implements View.OnClickListener {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while busy is set.
        if (!this.dialog.busy) {
            this.dialog.getEngine();
            if (this.dialog.getEngine().activity.isOnline()) {
                ViewSwitcher2 switcher = ViewSwitcher2.create(this.dialog.root, this.dialog.contentRoot, this.dialog.loadingRoot);
                switcher.endAction = new ShowDelayedRunnable(this.dialog);
                switcher.switchViews();
            } else {
                SlideAnimations.slideOut(2, this.dialog.captionView, this.dialog.textView);
                SlideAnimations.slide(false, 3, 0L, 150L, new ReturnToParentRunnable2(this.dialog), this.dialog.retryButton, this.dialog.leftButton);
            }
        }

    }

    RetryClickListener(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
