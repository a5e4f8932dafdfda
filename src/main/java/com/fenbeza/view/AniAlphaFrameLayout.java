/*
 * Starts its child animation only once, from onFinishInflate, so children added later are never
 * animated.
 */
package com.fenbeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenbeza.platform.FenbeZa;
import com.fenbeza.ui.PropertyAnimator;

/**
 * Frame layout that, once inflated with a single child, pulses that child's alpha
 * between 0.5 and 1 indefinitely.
 */
public class AniAlphaFrameLayout extends FrameLayout {
    public AniAlphaFrameLayout(Context context) {
        this(context, null);
    }

    public AniAlphaFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AniAlphaFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped when FenbeZa.DEBUG is set and when the layout holds zero children or several;
        // the animator targets the child's alpha property by name and runs from 0.5 to 1.
        if (!FenbeZa.DEBUG && (getChildCount() == 1)) {
            PropertyAnimator animator = PropertyAnimator.ofFloat(getChildAt(0), "alpha", new float[]{0.5f, 1});
            animator.setDuration(1000);
            animator.repeatMode = 2;
            animator.repeatCount = -1;
            animator.start();
        }
    }

}
