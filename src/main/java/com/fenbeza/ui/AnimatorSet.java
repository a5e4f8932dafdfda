package com.fenbeza.ui;

import android.view.animation.Interpolator;

import java.util.Collection;

/**
 * Plays animators together or one after the other, as one animator. The platform's
 * android.animation.AnimatorSet runs it over the children's platform animators, so each child's
 * own listeners hear its start and end too. A duration or interpolator set here goes to every
 * child.
 */
public class AnimatorSet extends Animator2 {

    final android.animation.AnimatorSet engine = new android.animation.AnimatorSet();

    public AnimatorSet() {

        engine.addListener(new EngineListener(this));
    }

    private static android.animation.Animator[] engines(Collection<? extends Animator2> animators) {

        android.animation.Animator[] engines = new android.animation.Animator[animators.size()];
        int i = 0;
        for (Animator2 animator : animators) {
            engines[i++] = animator.engine();
        }
        return engines;
    }

    public final void playTogether(Animator2... animators) {

        playTogether(java.util.Arrays.asList(animators));
    }

    public final void playTogether(Collection<? extends Animator2> animators) {
        // The framework's collection form plays an empty set as nothing; its array form throws.
        engine.playTogether(java.util.Arrays.asList(engines(animators)));
    }

    public final void playSequentially(Animator2... animators) {

        playSequentially(java.util.Arrays.asList(animators));
    }

    public final void playSequentially(Collection<? extends Animator2> animators) {

        engine.playSequentially(engines(animators));
    }

    @Override
    public AnimatorSet setDuration(long duration) {

        engine.setDuration(duration);
        return this;
    }

    public final void setStartDelay(long delay) {

        engine.setStartDelay(delay);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {

        engine.setInterpolator(interpolator);
    }

    @Override
    public void notifyStart() {

        engine.start();
    }

    @Override
    public void notifyEnd() {

        engine.end();
    }

    @Override
    public void notifyCancel() {

        engine.cancel();
    }

    @Override
    public boolean isRunning() {

        return engine.isRunning();
    }

    @Override
    android.animation.Animator engine() {

        return engine;
    }
}
