package com.fenbeza.ui;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Animates one or more values over time. The frames, timing, interpolation and repeats are run by
 * the platform's android.animation.ValueAnimator; this class hands its events on to the
 * AnimatorListener2 and AnimatorUpdateListener objects added here.
 *
 * repeatCount and repeatMode take ValueAnimator's values (-1 INFINITE; 1 RESTART, 2 REVERSE) and
 * apply from the next start.
 */
public class ValueAnimator2 extends Animator2 {

    final ValueAnimator engine;

    /** The animated values; values[0].getValue() is the animated value of the current frame. */
    public PropertyValue[] values;

    public int repeatCount;
    public int repeatMode = ValueAnimator.RESTART;

    ValueAnimator2(ValueAnimator engine) {

        this.engine = engine;
        EngineListener listener = new EngineListener(this);
        engine.addListener(listener);
        engine.addUpdateListener(listener);
    }

    public ValueAnimator2() {

        this(new ValueAnimator());
    }

    public static ValueAnimator2 ofFloat(float... values) {

        ValueAnimator2 animator = new ValueAnimator2();
        animator.setValues(PropertyValue.ofFloat("", values));
        return animator;
    }

    public static ValueAnimator2 ofInt(int... values) {

        ValueAnimator2 animator = new ValueAnimator2();
        animator.setValues(PropertyValue.ofInt("", values));
        return animator;
    }

    /** Each frame's value is the evaluator's result for the frame's fraction. */
    public static ValueAnimator2 ofObject(TypeEvaluator evaluator, Object... values) {

        ValueAnimator2 animator = new ValueAnimator2();
        animator.setValues(PropertyValue.ofObject("", evaluator, values));
        return animator;
    }

    public void setValues(PropertyValue... values) {

        this.values = values;
        android.animation.PropertyValuesHolder[] holders = new android.animation.PropertyValuesHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            values[i].owner = this;
            holders[i] = values[i].holder;
        }
        engine.setValues(holders);
    }

    public Object getAnimatedValue() {

        return engine.getAnimatedValue();
    }

    @Override
    public ValueAnimator2 setDuration(long duration) {

        engine.setDuration(duration);
        return this;
    }

    public final ValueAnimator2 setTime(long duration) {

        return setDuration(duration);
    }

    public final ValueAnimator2 withDuration(long duration) {

        return setDuration(duration);
    }

    public final ValueAnimator2 setDurationMillis(long duration) {

        return setDuration(duration);
    }

    public final long getDuration() {

        return engine.getDuration();
    }

    public final void setStartDelay(long delay) {

        engine.setStartDelay(delay);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {

        engine.setInterpolator(interpolator);
    }

    @Override
    public void notifyStart() {

        engine.setRepeatCount(repeatCount);
        engine.setRepeatMode(repeatMode);
        engine.start();
    }

    @Override
    public void notifyEnd() {

        engine.end();
    }

    @Override
    public void notifyCancel() {

        engine.cancel();
    }

    @Override
    public boolean isRunning() {

        return engine.isRunning();
    }

    @Override
    android.animation.Animator engine() {

        return engine;
    }
}
