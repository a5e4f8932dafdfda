/*
 * Animator listener that removes a view from its container when the animation ends, so the view
 * stays attached for the whole animation.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class RemoveViewOnEnd extends AnimatorListenerAdapter2 {
    @NotNull
    final ViewGroup container;
    @NotNull
    final View view;

    @Override
    public void onAnimationEnd(@NotNull Animator2 animation) {
        this.container.removeView(this.view);
    }

    public RemoveViewOnEnd(@NotNull ViewGroup container, @NotNull View view) {
        super();
        this.container = container;
        this.view = view;
    }
}
