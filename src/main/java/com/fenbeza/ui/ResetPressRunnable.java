/*
 * Second half of PressableSpan's press feedback: it clears pressed and invalidates the view so
 * updateDrawState repaints without the highlight.
 */
package com.fenbeza.ui;

import android.view.View;

final class ResetPressRunnable implements Runnable {
    private final PressableSpan span;
    private final View view;

    @Override
    public final void run () {
        PressableSpan span = this.span;
        View view = this.view;
        span.pressed = false;
        view.invalidate();
    }

    ResetPressRunnable ( PressableSpan span, View view ) {
        this.span = span;
        this.view = view;
    }
}
