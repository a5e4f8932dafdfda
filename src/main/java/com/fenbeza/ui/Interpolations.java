package com.fenbeza.ui;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.Interpolator;

/**
 * The material interpolators of the button and text animations, from the support library, and
 * the linear blend between two values.
 */
public final class Interpolations {

    /** Hiding: starts fast and ends at full speed. */
    public static final Interpolator HIDE_INTERPOLATOR = new FastOutLinearInInterpolator();

    /** Showing: starts at full speed and slows down to the end. */
    public static final Interpolator SHOW_INTERPOLATOR = new LinearOutSlowInInterpolator();

    public static final Interpolator fadeOut = HIDE_INTERPOLATOR;

    public static final Interpolator fadeIn = SHOW_INTERPOLATOR;

    public static final Interpolator DEFAULT = HIDE_INTERPOLATOR;

    private Interpolations() {
    }

    /** From start at fraction 0 to end at fraction 1, e.g. 10 to 20 at 0.25 gives 12.5. */
    public static float lerp(float start, float end, float fraction) {

        return start + fraction * (end - start);
    }

    public static int lerp(int start, int end, float fraction) {

        return start + Math.round(fraction * (end - start));
    }
}
