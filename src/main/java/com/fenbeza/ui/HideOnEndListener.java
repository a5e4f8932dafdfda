/*
 * When the shrink animation started by CircleLevelDrawable.setVisible ends, hides the drawable
 * with restart false.
 */
package com.fenbeza.ui;

final class HideOnEndListener extends AnimatorListenerAdapter2 {

	final CircleLevelDrawable drawable;

	HideOnEndListener(CircleLevelDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public final void onAnimationEnd(Animator2 animation) {
		drawable.setVisible(false, false);
	}
}
