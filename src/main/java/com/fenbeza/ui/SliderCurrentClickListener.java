/*
 * Forwards a click on the slider to the child it is currently displaying by calling performClick,
 * so that slide's own click handler runs.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.portal.view.Slider;

public final class SliderCurrentClickListener implements View.OnClickListener {

    private final Slider slider;

    public SliderCurrentClickListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        slider.getChildAt(slider.getDisplayedChild()).performClick();
    }
}
