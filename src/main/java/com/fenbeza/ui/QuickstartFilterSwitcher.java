/*
 * Switches between the two children of a ViewSwitcher to show a quickstart filter description,
 * sliding in from the left or the right as the caller asks. Both children must contain a filter
 * button, which gets the given click listener, and a description text view.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenbeza.platform.R;

public final class QuickstartFilterSwitcher {
	private final ViewSwitcher switcher;
	private final Animation inFromLeft;
	private final Animation outToRight;
	private final Animation inFromRight;
	private final Animation outToLeft;

	/**
	 * Stays true until the first showDescription call, which switches without setting the slide
	 * animations.
	 */
	private boolean firstRun = true;


	public QuickstartFilterSwitcher(ViewSwitcher switcher, View.OnClickListener onFilterClick) {
		this.switcher = switcher;

		inFromLeft = AnimationUtils.loadAnimation(switcher.getContext(), R.anim.slide_from_left_q);
		outToRight = AnimationUtils.loadAnimation(switcher.getContext(), R.anim.slide_right_q);

		inFromRight = AnimationUtils.loadAnimation(switcher.getContext(), R.anim.slide_from_right_q);
		outToLeft  = AnimationUtils.loadAnimation(switcher.getContext(), R.anim.slide_left_q);

		this.switcher.getChildAt(0).findViewById(R.id.quickstart_filter_btn).setOnClickListener(onFilterClick);
		this.switcher.getChildAt(1).findViewById(R.id.quickstart_filter_btn).setOnClickListener(onFilterClick);
	}

	public final void showDescription(CharSequence description, boolean showFirst) {
		// The text goes into the hidden child before showNext brings that child into view.
		TextView dsclumn = (TextView) switcher.getNextView().findViewById(R.id.quickstart_filter_desc);
		dsclumn.setText(description);
		if (!firstRun) {
			// When showFirst is true, the new view slides in from the left and the old one slides
			// out to the right; when false, the motion is mirrored.
			switcher.setInAnimation(showFirst ? inFromLeft : inFromRight);
			switcher.setOutAnimation(showFirst ? outToRight : outToLeft);
		} else {
			firstRun = false;
		}
		switcher.showNext();
	}
	
	public final void setDescription(CharSequence description) {
		// Changes the visible child's text in place, with no switch and no animation.
		TextView desclumn = (TextView) switcher.getCurrentView().findViewById(R.id.quickstart_filter_desc);
		desclumn.setText(description);
	}
}
