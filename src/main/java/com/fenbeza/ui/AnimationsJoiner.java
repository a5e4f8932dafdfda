package com.fenbeza.ui;

import android.view.animation.Animation;

import com.fenbeza.portal.binder.JoinerStepAction;

public final class AnimationsJoiner {
	public int remaining;
	final SwitchAnimations owner;
	public final Runnable endCallback;

	/**
	 * Each animation receives its own end listener, and the animations hold those listeners rather
	 * than this object.
	 */
	public AnimationsJoiner(SwitchAnimations owner, Runnable endCallback, Animation... animations) {
		this.owner = owner;
		this.endCallback = endCallback;
		// Registers an end listener on every animation, each bound to this joiner.
		for (Animation animation : animations) {
			new SwitchAnimationEndListener(this.owner, animation,
					new JoinerStepAction(this));
		}

	}
}
