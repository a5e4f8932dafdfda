package com.fenbeza.ui;

/**
 * Slides in the buttons, then the text and caption, once the root is laid out.
 */
final class SwapButtonsRunnable implements Runnable {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void run() {
        SlideAnimations.slideIn(2, this.dialog.leftButton, this.dialog.retryButton);
        SlideAnimations.slideIn(3, this.dialog.textView, this.dialog.captionView);
    }

    SwapButtonsRunnable(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
