package com.fenbeza.ui;

/**
 * Runs the wrapped action as soon as the animation reports its start.
 */
final class RunnableEndListener extends AnimatorListenerAdapter2 {
	final Runnable action;
	
	RunnableEndListener(Runnable action) { this.action = action; }
	
	@Override public final void onAnimationStart(final Animator2 animation){ action.run(); }
}
