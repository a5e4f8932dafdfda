/*
 * Wraps an ObjectAnimator held in the inherited engine field. The constructor sets the target, and
 * each static factory builds PropertyValue holders and passes them to with, which creates the
 * animator and applies them through setValues. Several factories are other names that delegate to
 * ofFloat, ofInt, ofObject or with.
 */
package com.fenbeza.ui;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.view.View;

/**
 * Animates named properties of a target object: each frame's values go to the target's public
 * setters by name ("alpha" calls setAlpha), so the setters that callers name must stay public
 * and kept. The platform's ObjectAnimator finds the setters and runs the frames.
 */
public class PropertyAnimator extends ValueAnimator2 {

    PropertyAnimator(Object target) {

        // getTarget and the next line cast engine to ObjectAnimator, so it must be created as one
        // here.
        super(new ObjectAnimator());
        ((ObjectAnimator) engine).setTarget(target);
    }

    public static PropertyAnimator ofFloat(Object target, String name, float[] values) {

        return with(target, new PropertyValue[]{PropertyValue.ofFloat(name, values)});
    }

    public static PropertyAnimator ofFloat(Object target, String name, float from, float to) {

        // A two-element array animates from the first value straight to the second.
        return ofFloat(target, name, new float[]{from, to});
    }

    public static PropertyAnimator ofInt(Object target, String name, int[] values) {

        return with(target, new PropertyValue[]{PropertyValue.ofInt(name, values)});
    }

    public static PropertyAnimator ofInt(Object target, String name, int from, int to) {

        return ofInt(target, name, new int[]{from, to});
    }

    public static PropertyAnimator ofObject(Object target, String name, TypeEvaluator evaluator, Object... values) {

        return with(target, new PropertyValue[]{PropertyValue.ofObject(name, evaluator, values)});
    }

    public static PropertyAnimator with(Object target, PropertyValue[] values) {

        // The target is already set by the constructor before the values are applied, and every
        // factory path ends here.
        PropertyAnimator animator = new PropertyAnimator(target);
        animator.setValues(values);
        return animator;
    }

    public static PropertyAnimator ofValues(Object target, PropertyValue[] values) {

        return with(target, values);
    }

    public static PropertyAnimator animateValues(Object target, PropertyValue[] values) {

        return with(target, values);
    }

    public static PropertyAnimator animateInts(Object target, String name, int[] values) {

        return ofInt(target, name, values);
    }

    public static PropertyAnimator create(Object target, String name, float[] values) {

        return ofFloat(target, name, values);
    }

    public static PropertyAnimator create(Object target, String name, TypeEvaluator evaluator, Object... values) {

        return ofObject(target, name, evaluator, values);
    }

    /** A value animator without a target, each frame's value being the evaluator's result. */
    public static ValueAnimator2 ofValues(TypeEvaluator evaluator, Object... values) {

        // Calls the ofObject of ValueAnimator2, not this class's four-argument one, since the
        // values array cannot stand as a property name.
        return ofObject(evaluator, values);
    }

    public static ViewPropertyAnimator animate(View view) {

        return ViewPropertyAnimator.animate(view);
    }

    @Override
    public PropertyAnimator setDuration(long duration) {

        // Overridden only to narrow the return type, so chained calls keep PropertyAnimator's
        // methods.
        super.setDuration(duration);
        return this;
    }

    public final Object getTarget() {

        return ((ObjectAnimator) engine).getTarget();
    }

    public final void setTarget(Object target) {

        engine.setTarget(target);
    }
}
