package com.fenbeza.ui;

import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;

/**
 * The values of one animated property: the property's name (a setter of the target, "alpha" for
 * setAlpha) and the values it runs through. The platform's PropertyValuesHolder holds and
 * computes them.
 */
public final class PropertyValue {

    final PropertyValuesHolder holder;

    /** The animator that runs these values, once they are given to one. */
    ValueAnimator2 owner;

    private PropertyValue(PropertyValuesHolder holder) {

        this.holder = holder;
    }

    public static PropertyValue ofFloat(String name, float[] values) {

        return new PropertyValue(PropertyValuesHolder.ofFloat(name, values));
    }

    public static PropertyValue ofFloats(String name, float[] values) {

        return ofFloat(name, values);
    }

    public static PropertyValue ofInt(String name, int[] values) {

        return new PropertyValue(PropertyValuesHolder.ofInt(name, values));
    }

    public static PropertyValue ofInts(String name, int[] values) {

        return ofInt(name, values);
    }

    public static PropertyValue ofObject(String name, TypeEvaluator evaluator, Object... values) {

        return new PropertyValue(PropertyValuesHolder.ofObject(name, evaluator, values));
    }

    public String getName() {

        return holder.getPropertyName();
    }

    /** The value of the current frame; null until an animator runs these values. */
    public Object getValue() {

        return owner == null ? null : owner.engine.getAnimatedValue(holder.getPropertyName());
    }
}
