/*
 * Runs a stored Kotlin function once an animation ends, so the closing step waits for the
 * animation to finish.
 */
package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;

public final class ContentCloseAction extends AnimatorListenerAdapter2 {
    @Override
    public final void onAnimationEnd(Animator2 animatorBase2) {
        this.owner.invoke();
    }

    ContentCloseAction(Function0 function0) {
        this.owner = function0;
    }

    final Function0 owner;
}
