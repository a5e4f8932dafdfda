package com.fenbeza.ui;

final class DelayEndListener extends AnimatorListenerAdapter2 {
	final DelayAction action;

	DelayEndListener(DelayAction action) {
		super();
		this.action = action;
	}

	/**
	 * Finishes on animation end, so the queue moves on after it.
	 */
	@Override
	public final void onAnimationEnd(Animator2 a) {
		this.action.finish();
	}
}
