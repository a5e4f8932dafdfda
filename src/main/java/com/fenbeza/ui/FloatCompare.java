package com.fenbeza.ui;

/**
 * Float equality with a small tolerance, for values that come out of an animation.
 */
public final class FloatCompare {

    private FloatCompare() {
    }

    /**
     * A tolerance of 0.001 absorbs rounding from interpolation.
     */
    public static boolean floatsEqual(float a, float b) {
        return Math.abs(a - b) < 0.001F;
    }
}
