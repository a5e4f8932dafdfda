/*
 * Finishes a leaving ZoomTransition by running its end action, then, if resetOnEnd is set, putting
 * the source back, hiding it and showing the target.
 */
package com.fenbeza.ui;

import android.os.Build;
import android.view.View;

final class ZoomTransitionEndListener extends AnimatorListenerAdapter2 {
    final ZoomTransition builder;

    ZoomTransitionEndListener(ZoomTransition outer) {
        super();
        builder = outer;
    }

    @Override
    public final void onAnimationEnd(Animator2 animator) {
        if (builder.endAction != null) {
            Runnable runnable = builder.endAction;
            runnable.run();
        }
        // The reset undoes the translation and any scale animate changed, and below SDK 16 it also
        // zeroes the source's alpha before hiding it.
        if (builder.resetOnEnd) {
            ViewProperties.setTranslationX(builder.source, 0f);
            ViewProperties.setTranslationY(builder.source, 0f);
            if (!builder.skipScaleX) {
                ViewProperties.setScaleX(builder.source, 1f);
            }
            if (!builder.skipScaleY) {
                ViewProperties.setScaleY(builder.source, 1f);
            }
            if (Build.VERSION.SDK_INT < 16) {
                ViewProperties.setAlpha(builder.source, 0);
            }
            builder.source.setVisibility(View.INVISIBLE);
            if (builder.target != null) {
                builder.target.setVisibility(View.VISIBLE);
            }
        }
    }
}
