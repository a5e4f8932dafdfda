package com.fenbeza.ui;

final class DelayEndListener extends AnimatorListenerAdapter2 {
	final DelayAction action;

	DelayEndListener(DelayAction action) {
		super();
		this.action = action;
	}

	/**
	 * Finishes on animation start, not end, so the queue moves on immediately.
	 */
	@Override
	public final void onAnimationStart(Animator2 a) {
		this.action.finish();
	}
}
