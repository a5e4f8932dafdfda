package com.fenbeza.ui;

import android.animation.TypeEvaluator;

/**
 * An evaluator that turns an animation's fraction into view changes; onTween gets the fraction
 * and the two end values and returns the animated value.
 */
public abstract class TweenEvaluator implements TypeEvaluator<Object> {
    public abstract Object onTween(float v, Number start, Number end);

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return onTween(fraction, (Number) startValue, (Number) endValue);
    }
}
