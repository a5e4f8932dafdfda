/*
 * Holds a ModeSwitcher's animated drawing state: mirrorValue flips the selection shape, left
 * slides it, and alpha fades the captions. leftSelected and clipEnabled choose what onDraw paints,
 * and the getters and setters are kept from ProGuard renaming.
 */
package com.fenbeza.view;

import proguard.annotation.Keep;
import proguard.annotation.KeepGettersSetters;

@Keep
@KeepGettersSetters
public class ModeSwitcher$ModeChangeAnimator {
    public boolean clipEnabled;
    boolean leftSelected;
    private float left;
    public final ModeSwitcher switcher;
    float mirrorValue;
    private int alpha;

    ModeSwitcher$ModeChangeAnimator(ModeSwitcher switcher) {

        this.switcher = switcher;
        this.mirrorValue = 1.0f;
        this.alpha = 255;
    }

    public void setMirrorValue(float value) {
        this.mirrorValue = value;
        this.switcher.invalidate();
    }

    public float getMirrorValue() {
        return this.mirrorValue;
    }

    public float getLeft() {
        return this.left;
    }

    public void setLeft(float left) {
        this.left = left;
        this.switcher.invalidate();
    }

    public int getAlpha() {
        return this.alpha;
    }

    /**
     * No invalidate here, because setMode animates alpha together with left, and setLeft triggers
     * the redraw.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
