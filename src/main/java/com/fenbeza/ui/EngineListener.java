package com.fenbeza.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Hands the events of the platform animator that runs an Animator2 on to that Animator2's
 * listeners, each with the Animator2 itself.
 */
final class EngineListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private final Animator2 owner;

    EngineListener(Animator2 owner) {

        this.owner = owner;
    }

    private ArrayList<AnimatorListener2> listeners() {

        // A copy, so that a listener may remove itself while it is called.
        return owner.listeners == null ? new ArrayList<>() : new ArrayList<>(owner.listeners);
    }

    @Override
    public void onAnimationStart(Animator animation) {

        for (AnimatorListener2 listener : listeners()) {
            listener.onAnimationStart(owner);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        for (AnimatorListener2 listener : listeners()) {
            listener.onAnimationEnd(owner);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

        for (AnimatorListener2 listener : listeners()) {
            listener.onAnimationCancel(owner);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

        for (AnimatorListener2 listener : listeners()) {
            listener.onAnimationRepeat(owner);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        owner.fraction = animation.getAnimatedFraction();
        if (owner.updateListeners != null) {
            for (AnimatorUpdateListener listener : new ArrayList<>(owner.updateListeners)) {
                listener.onAnimationUpdate(owner);
            }
        }
    }
}
