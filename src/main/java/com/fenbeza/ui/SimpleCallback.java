/*
 * Callback notified when work completes, as BreakTimerTick does.
 */
package com.fenbeza.ui;

public interface SimpleCallback {
    void onDone();
}
