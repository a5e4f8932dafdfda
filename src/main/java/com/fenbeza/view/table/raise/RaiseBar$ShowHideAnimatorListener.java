/*
 * Holds the horizontal offset and running flag of the raise bar's slide animation. A
 * PropertyAnimator sets the offset through the "translateX" setter by name, and this object also
 * listens to that animation. RaiseBar.onDraw reads both values while the animation runs. At start
 * the animation hides the markers, keypad, background group and info drawable. At end it restores
 * the markers and background if the bar is still active, and otherwise hides the bar.
 */
package com.fenbeza.view.table.raise;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.fenbeza.ui.Animator2;
import com.fenbeza.ui.AnimatorListenerAdapter2;
import com.fenbeza.ui.PropertyAnimator;

import proguard.annotation.Keep;
import proguard.annotation.KeepGettersSetters;

@Keep
@KeepGettersSetters
public class RaiseBar$ShowHideAnimatorListener extends AnimatorListenerAdapter2 {
    @Keep
    private float translateX;
    private boolean running;
    final RaiseBar bar;

    RaiseBar$ShowHideAnimatorListener(RaiseBar bar) {
        super();
        this.bar = bar;
    }

    public boolean isAnimationRunning() {
        return running;
    }

    public float getTranslateX() {
        return translateX;
    }

    /**
     * Each animation frame passes through here, so the bar is invalidated to redraw at the new
     * offset.
     */
    public void setTranslateX(float translateX) {
        this.translateX = translateX;
        bar.invalidate();
    }

    @Override
    public final void onAnimationStart(Animator2 animation) {
        this.running = true;
        RaiseBar.setMarkersVisibleFrom(bar, false);
        bar.keypad.setVisible(false, true);
        bar.bgGroup.setVisible(false, true);
        RaiseBar.getInfoDrawable(bar).setVisible(false, true);
    }

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        this.running = false;
        if (bar.active) {
            RaiseBar.setMarkersVisibleFrom(bar, true);
            bar.bgGroup.setVisible(true, true);
            // The background was only made visible with full alpha above, so this fades it in from
            // 0 to 255 over 300 ms after the markers' scale animation is started.
            if (bar.useSlideAnimation) {
                bar.resetMarkers();
                BgGroupDrawable drawable = bar.bgGroup;
                PropertyAnimator fadeIn = PropertyAnimator.ofInt(drawable.animationListener, "alpha", new int[]{0, 255});
                fadeIn.setDuration(300L);
                fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                fadeIn.addListener(drawable.animationListener);
                fadeIn.start();
            }
        } else {
            // 8 is View.GONE. This branch is reached after hide() has cleared active and the
            // slide-out has finished.
            bar.setVisibility(8);
        }
    }
}
