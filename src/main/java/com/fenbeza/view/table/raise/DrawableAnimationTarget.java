package com.fenbeza.view.table.raise;

import android.graphics.drawable.Drawable;

import com.fenbeza.ui.Animator2;
import com.fenbeza.ui.AnimatorListenerAdapter2;

import proguard.annotation.Keep;
import proguard.annotation.KeepGettersSetters;

/**
 * Animated target for a part of the raise bar. PropertyAnimator sets translateX and alpha by name,
 * so the setter names and these keep annotations must stay. While an animation runs the part is
 * drawn even when it is already set invisible, so that it can slide and fade out.
 */
@Keep
@KeepGettersSetters
public class DrawableAnimationTarget extends AnimatorListenerAdapter2 {
    private final Drawable drawable;
    @Keep
    private float translateX;
    @Keep
    private int alpha = 255;
    private boolean running;

    DrawableAnimationTarget(Drawable drawable) {
        this.drawable = drawable;
    }

    public final boolean isRunning() {
        return running;
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
        drawable.invalidateSelf();
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        drawable.invalidateSelf();
    }

    @Override
    public void onAnimationStart(Animator2 animation) {
        running = true;
    }

    /**
     * The part is left in place and opaque once the animation is over.
     */
    @Override
    public void onAnimationEnd(Animator2 animation) {
        running = false;
        translateX = 0;
        alpha = 255;
        drawable.invalidateSelf();
    }
}
