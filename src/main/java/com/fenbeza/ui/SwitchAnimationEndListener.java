package com.fenbeza.ui;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SwitchAnimationEndListener implements Animation.AnimationListener {
	final SwitchAnimations owner;

	private final Function0<Unit> endAction;

	@Override
	public void onAnimationEnd(Animation animation) {
		// Unregisters itself, so the end action runs only once per registration.
		animation.setAnimationListener(null);
		this.endAction.invoke();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@SuppressWarnings("unchecked")
	public SwitchAnimationEndListener(SwitchAnimations owner, Animation animation, Function0<Unit> endAnimationAction) {
		this.owner = owner;
		this.endAction = endAnimationAction;
		// An Animation holds one listener, so this replaces any earlier one.
		animation.setAnimationListener(this);
	}
}
