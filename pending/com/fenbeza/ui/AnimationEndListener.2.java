package com.fenbeza.ui;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
	final SwitchAnimations owner;

	private final Producer<NoValue> endAction;

	@Override
	public void onAnimationEnd(Animation animation) {
		// Unregisters itself, so the end action runs only once per registration.
		animation.setAnimationListener(null);
		this.endAction.produce();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@SuppressWarnings("unchecked")
	public AnimationEndListener(SwitchAnimations owner, Animation animation, Producer endAnimationAction) {
		this.owner = owner;
		this.endAction = endAnimationAction;
		// An Animation holds one listener, so this replaces any earlier one.
		animation.setAnimationListener(this);
	}
}
