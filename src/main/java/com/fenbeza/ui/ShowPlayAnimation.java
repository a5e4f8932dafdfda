/*
 * Delayed follow-up to showResult that restores the play button, removes the progress view and
 * slides the error banner back down.
 */
package com.fenbeza.ui;

final class ShowPlayAnimation implements Runnable {
    final QuickStartDescription owner;

    @Override
    public final void run() {
        ViewUtils3.setTransform(owner.playButton, 0.0f, 0.0f, 0.0f, 0.0f, 255);
        owner.playButton.setVisibility(0);
        owner.progressView.setVisibility(8);
        // When the slide ends, HideErrorAnimatorListener sets the banner to GONE.
        ViewAnimator2.animate(owner.errorView).setListener(null).translationY(owner.errorView.getHeight()).setDuration(200L).setListener(new HideErrorAnimatorListener(this));
    }

    ShowPlayAnimation(QuickStartDescription owner) {
        this.owner = owner;
    }
}
