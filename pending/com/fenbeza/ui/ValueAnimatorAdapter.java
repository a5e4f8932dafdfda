/*
 * Implements the AnimatorCompat operations by forwarding each one to a single platform
 * ValueAnimator that lives as long as this object. Callers set either int values or a float range
 * before starting, then read the current value back through the getter that matches that choice.
 */
package com.fenbeza.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

@TargetApi(12)
final class ValueAnimatorAdapter extends AnimatorCompat {
    private final ValueAnimator animator = new ValueAnimator();

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public final void setUpdateListener(ActionListener2 listener) {
        // Each call adds one more update listener to the animator rather than replacing the
        // previous one.
        this.animator.addUpdateListener(new ProgressUpdateListener(this, listener));
    }

    @Override
    public final void setStartListener(ActionCallback2 listener) {
        this.animator.addListener(new AnimationListenerAdapter(this, listener));
    }

    @Override
    public final void setDuration(int value, int duration) {
        this.animator.setIntValues(value, duration);
    }

    @Override
    public final int getIteration() {
        // The cast to Integer only holds when int values were last set through setDuration; after
        // setRange the animated value is a Float.
        return (Integer) this.animator.getAnimatedValue();
    }

    @Override
    public final void setRange(float from, float to) {
        this.animator.setFloatValues(from, to);
    }

    @Override
    public final float getProgress() {
        // The cast to Float only holds when a float range was last set through setRange.
        return (Float) this.animator.getAnimatedValue();
    }

    @Override
    public final void setStartDelay(long delay) {
        this.animator.setDuration(delay);
    }

    @Override
    public final void cancel() {
        this.animator.cancel();
    }

    @Override
    public final float getFraction() {
        return this.animator.getAnimatedFraction();
    }

    @Override
    public final void reset() {
        // end() jumps the animation to its final value and notifies end listeners, rather than
        // stopping at the current value as cancel does.
        this.animator.end();
    }
}
