/*
 * Routes every touch on the view to the slider's gesture detector and returns whether the detector
 * consumed it, which is how flings reach the gesture listener.
 */
package com.fenbeza.ui;

import android.view.MotionEvent;
import android.view.View;

import com.fenbeza.portal.view.Slider;

public final class SliderTouchListener implements View.OnTouchListener {

    private final Slider slider;

    public SliderTouchListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return slider.gestureDetector.onTouchEvent(event);
    }
}
