/*
 * Animation target for IntervalSlider's "position" property: setPosition writes the left marker's
 * x and redraws; the annotations keep it from ProGuard renaming.
 */
package com.fenbeza.view;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public class IntervalSlider$LeftMarkerAligner {
    final IntervalSlider slider;

    public IntervalSlider$LeftMarkerAligner(IntervalSlider slider) {
        this.slider = slider;
    }

    public void setPosition(int pos) {
        slider.leftMarkerX = pos;
        slider.invalidate();
    }
}
