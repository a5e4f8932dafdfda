package com.fenbeza.ui;

/**
 * Runs the wrapped action once the animation reports its end.
 */
final class RunnableEndListener extends AnimatorListenerAdapter2 {
	final Runnable action;
	
	RunnableEndListener(Runnable action) { this.action = action; }
	
	@Override public final void onAnimationEnd(final Animator2 animation){ action.run(); }
}
