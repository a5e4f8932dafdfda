/*
 * Swaps the note dialog's buttons by the focus flag captured when the runnable was created. When
 * focused, done is shown and clear is GONE (8); when not, the reverse. Each focus change posts its
 * own instance, so the last one run wins.
 */
package com.fenbeza.ui;

final class FocusSwapRunnable implements Runnable {
    final FocusDelayListener listener;
    final boolean hasFocus;

    FocusSwapRunnable(FocusDelayListener listener, boolean hasFocus) {
        this.listener = listener;
        this.hasFocus = hasFocus;
    }

    @Override
    public final void run() {
        if (this.hasFocus) {
            this.listener.owner.getDoneButton().setVisibility(0);
            this.listener.owner.getClearButton().setVisibility(8);
            return;
        }
        this.listener.owner.getDoneButton().setVisibility(8);
        this.listener.owner.getClearButton().setVisibility(0);
    }
}
