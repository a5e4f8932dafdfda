/*
 * Animation target for IntervalSlider's "position" property: setPosition writes the right marker's
 * x and redraws; the annotations keep it from ProGuard renaming.
 */
package com.fenbeza.view;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public class IntervalSlider$RightMarkerAligner {
    final IntervalSlider slider;

    public IntervalSlider$RightMarkerAligner(IntervalSlider slider) {
        this.slider = slider;
    }

    public void setPosition(int pos) {
        slider.rightMarkerX = pos;
        slider.invalidate();
    }
}
