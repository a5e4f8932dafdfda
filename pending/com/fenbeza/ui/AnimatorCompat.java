/*
 * Abstract animation driver that callers configure with a value range, timing, interpolation and
 * listeners, then start, query for fraction, iteration and progress, or cancel. Its
 * package-private constructor keeps subclasses inside this package.
 */
package com.fenbeza.ui;

import android.view.animation.Interpolator;

public abstract class AnimatorCompat {
    AnimatorCompat() {}

    abstract void reset();

    abstract void setRange(float from, float to);

    public abstract void setDuration(int duration, int startDelay);

    abstract void setStartDelay(long startDelay);

    abstract void setInterpolator(Interpolator interpolator);

    abstract void setStartListener(ActionCallback2 startListener);

    abstract void setUpdateListener(ActionListener2 updateListener);

    public abstract void start();

    abstract float getFraction();

    abstract int getIteration();

    abstract float getProgress();

    public abstract boolean isRunning();

    public abstract void cancel();
}
