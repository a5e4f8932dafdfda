/*
 * Turns horizontal flings on the slider into slide changes: a rightward swipe shows the previous
 * slide, a leftward swipe the next.
 */
package com.fenbeza.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenbeza.portal.view.Slider;

public final class SliderGestureListener extends GestureDetector.SimpleOnGestureListener {

    final Slider slider;

    public SliderGestureListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float deltaY = e2.getY() - e1.getY();
        float deltaX = e2.getX() - e1.getX();
        float threshold = 50.0f;

        // A fling counts only when it is more horizontal than vertical and both the distance and
        // the horizontal speed exceed 50. For example, dx -120, dy 30 and speed 800 show the next
        // slide. Every fling is reported as consumed.
        if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > threshold && Math.abs(velocityX) > threshold) {
            if (deltaX > 0) {
                Slider.showPrevious(this.slider);
            } else {
                Slider.showNext(this.slider);
            }
        }

        return true;
    }
}
