/*
 * Runnable that hides the target drawable with a blink, through setVisibleWithBlink(false).
 */
package com.fenbeza.ui;

public final class ClearHighlightTask implements Runnable {
    final CachedBlinkDrawable target;

    public void run() {
        target.setVisibleWithBlink(false);
    }

    public ClearHighlightTask(CachedBlinkDrawable target) {
        this.target = target;
    }
}
