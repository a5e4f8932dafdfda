/*
 * A CountDownTimer that ticks every 200 ms and updates the end time of a RaiseBar's info drawable.
 * The update happens only when no animation is running, the drawable is hidden and the remaining
 * time is at most totalMillis. Finishing does nothing.
 */
package com.fenbeza.ui;

import android.os.CountDownTimer;

import com.fenbeza.view.table.raise.RaiseBar;

public final class RaiseBarTimer extends CountDownTimer {
    final RaiseBar bar;
    final long totalMillis;

    public RaiseBarTimer(RaiseBar raiseBar, long millisInFuture, long totalMillis) {
        super(millisInFuture, 200);
        this.bar = raiseBar;
        this.totalMillis = totalMillis;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // All three conditions must hold; for example, with totalMillis 5000, a tick at 6000 ms
        // remaining is skipped.
        if (!RaiseBar.getAnimatorListener(this.bar).isAnimationRunning() && !RaiseBar.getInfoDrawable(this.bar).isVisible() && millisUntilFinished <= this.totalMillis) {
            // The deadline is now plus the remaining time.
            RaiseBar.getInfoDrawable(this.bar).setEndTime(System.currentTimeMillis() + millisUntilFinished);
        }
    }

    @Override
    public final void onFinish() {
    }
}
