package com.fenbeza.ui;

/**
 * Same slide-in as SwapButtonsRunnable; used when the dialog opens unrevealed while offline.
 */
final class SwapButtonsDelayedRunnable implements Runnable {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void run() {
        SlideAnimations.slideIn(2, this.dialog.leftButton, this.dialog.retryButton);
        SlideAnimations.slideIn(3, this.dialog.textView, this.dialog.captionView);
    }

    SwapButtonsDelayedRunnable(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
