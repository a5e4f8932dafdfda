/*
 * Moves the slider to its next view using transition 3. While autoSlideInterval is positive, it
 * then reposts the slider's auto-slide runnable after that interval, which keeps auto-sliding
 * going.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Slider;

/**
 * The task that advances a slider.
 */
public final class SliderAdvanceTask implements Runnable {

	private final Slider slider;
	
	public SliderAdvanceTask(final Slider slider) {
		this.slider = slider;
	}
	
	@Override
	public final void run() {
		slider.setTransition(3);
		slider.showNext();
		if (slider.autoSlideInterval > 0) {
			slider.postDelayed(slider.autoSlideRunnable, slider.autoSlideInterval);
		}
	}
}
