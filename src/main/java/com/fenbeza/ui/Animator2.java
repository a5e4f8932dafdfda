package com.fenbeza.ui;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * The listener list is created on the first add and dropped when it becomes empty, so null means
 * no listeners.
 */
public abstract class Animator2 implements Cloneable {

    @Override
    public Object clone() {

        return copy();
    }

    public void notifyStart() {}
    public void notifyEnd() {}
    public void notifyCancel() {}

    public void start() {

        notifyStart();
    }

    public void end() {

        notifyEnd();
    }

    public void cancel() {

        notifyCancel();
    }

    public boolean isRunning() {

        return false;
    }

    /**
     * Called on every frame with this animator, once fraction holds the frame's interpolated
     * fraction. Only animators that run frames of their own (ValueAnimator2) call them.
     */
    public final void addUpdateListener(AnimatorUpdateListener listener) {

        if (updateListeners == null) {
            updateListeners = new ArrayList<>();
        }

        updateListeners.add(listener);
    }

    /** The platform animator that runs this one, for a set that plays it. */
    android.animation.Animator engine() {

        return null;
    }

    public Animator2 addListener(AnimatorListener2 listener) {

        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
        return this;
    }

    public final void removeListener(AnimatorListener2 listener) {

        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.size() == 0) {
                listeners = null;
            }
        }
    }

    /**
     * A shallow clone with its own list holding the same listener objects. Adding or removing
     * listeners on the copy leaves the original untouched.
     */
    public Animator2 copy() {

        try {
            Animator2 anim = (Animator2) super.clone();
            if (listeners != null) {
                ArrayList<AnimatorListener2> oldListeners = listeners;
                anim.listeners = new ArrayList<>();
                int listenersSize = oldListeners.size();
                for (int i = 0; i < listenersSize; i++) {
                    anim.listeners.add(oldListeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            // Unreachable while this class implements Cloneable.
            throw new AssertionError();
        }
    }

    public abstract Animator2 setDuration(long duration);

    public abstract void setInterpolator(Interpolator interpolator);

    public ArrayList<AnimatorListener2> listeners = null;

    public ArrayList<AnimatorUpdateListener> updateListeners = null;

    /** The interpolated fraction of the current frame, 0 to 1. */
    public float fraction;
}
