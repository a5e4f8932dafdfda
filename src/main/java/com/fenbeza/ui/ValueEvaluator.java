package com.fenbeza.ui;

import android.animation.TypeEvaluator;

/**
 * Computes an animated value from the frame's fraction and the two end values; animators take it
 * where they take an evaluator.
 */
public interface ValueEvaluator<T> extends TypeEvaluator<T> {
}
