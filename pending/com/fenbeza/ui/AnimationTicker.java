/*
 * Advances a TweenAnimator by one frame: it turns the uptime elapsed since the owner's start into
 * a progress value, optionally reshaped by the owner's interpolator, and stores it. It calls
 * notifyStart on every frame and notifyEnd once. While the owner is still running, it posts the
 * owner's frame callback again after 10 ms.
 */
package com.fenbeza.ui;

import android.os.SystemClock;

final class AnimationTicker implements Runnable {
    final TweenAnimator owner;

    AnimationTicker(TweenAnimator tweenAnimator) {
        this.owner = tweenAnimator;
    }

    @Override
    public final void run() {
        if (this.owner.running) {
            // Elapsed time over duration; for example, 250 ms into a 1000 ms run gives 0.25 before
            // clamping.
            float fraction = ClampUtils.clamp(((float) (SystemClock.uptimeMillis() - this.owner.startTime)) / ((float) this.owner.duration));
            this.owner.progress = this.owner.interpolator != null ? this.owner.interpolator.getInterpolation(fraction) : fraction;
            this.owner.notifyStart();
            // The clock is read a second time here, so the end check can pass on the same frame
            // that set the final progress.
            if (SystemClock.uptimeMillis() >= this.owner.startTime + this.owner.duration) {
                this.owner.running = false;
                this.owner.notifyEnd();
            }
        }
        // Reschedule the next frame while the animation is still running.
        if (this.owner.running) {
            TweenAnimator.handler.postDelayed(this.owner.frameCallback, 10);
        }
    }
}
