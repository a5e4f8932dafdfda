/*
 * Wraps the platform view animator in the Animator2 API. Each property, timing and interpolator
 * call is forwarded to the engine from view.animate(), and most of them return this so calls can
 * be chained. Animator2's start and cancel hooks become the engine's start and cancel. The one
 * listener is given to Animator2's addListener and sits behind an EngineListener on the engine.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * Animates a view's own properties (alpha, scale, translation, rotation) towards the values given.
 * The view's platform android.view.ViewPropertyAnimator runs it; like that one, the animation
 * starts by itself on the next frame, and start() starts it at once. One listener at a time:
 * setListener, listener and addListener each replace it, null removes it.
 */
public class ViewPropertyAnimator extends Animator2 {

    /**
     * The platform hands back the view's own animator, so two wrappers of one view drive the same
     * animation.
     */
    final android.view.ViewPropertyAnimator engine;

    ViewPropertyAnimator(View view) {

        this.engine = view == null ? null : view.animate();
    }

    public static ViewPropertyAnimator animate(View view) {

        return new ViewPropertyAnimator(view);
    }

    public static ViewPropertyAnimator of(View view) {

        return animate(view);
    }

    public final ViewPropertyAnimator alpha(float value) {

        engine.alpha(value);
        return this;
    }

    public final ViewPropertyAnimator scaleX(float value) {

        engine.scaleX(value);
        return this;
    }

    public final ViewPropertyAnimator scaleY(float value) {

        engine.scaleY(value);
        return this;
    }

    /**
     * Sets both axes to one target: scale(0.5f) runs scaleX(0.5f), then scaleY(0.5f), on the
     * engine.
     */
    public final ViewPropertyAnimator scale(float value) {

        return scaleX(value).scaleY(value);
    }

    public final ViewPropertyAnimator translationX(float value) {

        engine.translationX(value);
        return this;
    }

    public final ViewPropertyAnimator translationY(float value) {

        engine.translationY(value);
        return this;
    }

    public final ViewPropertyAnimator x(float value) {

        engine.x(value);
        return this;
    }

    public final ViewPropertyAnimator y(float value) {

        engine.y(value);
        return this;
    }

    public final ViewPropertyAnimator rotation(float value) {

        engine.rotation(value);
        return this;
    }

    public final ViewPropertyAnimator rotationY(float value) {

        engine.rotationY(value);
        return this;
    }

    @Override
    public final ViewPropertyAnimator setDuration(long duration) {

        engine.setDuration(duration);
        return this;
    }

    public final ViewPropertyAnimator setStartDelay(long delay) {

        engine.setStartDelay(delay);
        return this;
    }

    public final ViewPropertyAnimator duration(long duration) {

        return setDuration(duration);
    }

    public final ViewPropertyAnimator startDelay(long delay) {

        return setStartDelay(delay);
    }

    /**
     * Returns void, as the overridden Animator2 method must, so this call cannot sit inside a
     * chain.
     */
    @Override
    public final void setInterpolator(Interpolator interpolator) {

        engine.setInterpolator(interpolator);
    }

    /**
     * Replaces the listener rather than adding one. The inherited list is cleared before the new
     * listener is added through super.addListener, because this class's addListener leads back
     * here. The engine gets an EngineListener on this animator only when a listener is given, so
     * null leaves both sides empty.
     */
    public final ViewPropertyAnimator setListener(AnimatorListener2 listener) {

        listeners = null;
        if (listener != null) {
            super.addListener(listener);
        }
        engine.setListener(listener == null ? null : new EngineListener(this));
        return this;
    }

    public final ViewPropertyAnimator listener(AnimatorListener2 listener) {

        return setListener(listener);
    }

    @Override
    public final ViewPropertyAnimator addListener(AnimatorListener2 listener) {

        return setListener(listener);
    }

    /**
     * Starts the platform animation now instead of on the next frame.
     */
    @Override
    public final void notifyStart() {

        engine.start();
    }

    @Override
    public final void notifyCancel() {

        engine.cancel();
    }
}
