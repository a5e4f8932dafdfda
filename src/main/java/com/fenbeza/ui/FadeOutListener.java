package com.fenbeza.ui;

import android.view.View;

final class FadeOutListener extends AnimatorListenerAdapter2 {
	final FadingTextView owner;
	
	FadeOutListener(FadingTextView owner) { this.owner = owner; }
	
	/**
	 * Hides the text view when the animation ends. It then removes itself so it fires only once.
	 */
	@Override public final void onAnimationEnd(Animator2 animation) {
		owner.view.setVisibility(View.INVISIBLE);
		
		if (animation != null) animation.removeListener(this);
	}
}
