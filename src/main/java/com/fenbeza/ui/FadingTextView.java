/*
 * Fades a text view in with new text while scaling it up from zero, and fades it out until it is
 * invisible; show and hide are aliases of these two.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

public final class FadingTextView {
	final TextView view;

	
	public FadingTextView(TextView view) { this.view = view; }
	
	public final void fadeIn(CharSequence text) {
		view.setText(text);
		view.setVisibility(View.VISIBLE);
		// Alpha and scale start at 0, so the animation below grows the view from nothing to full
		// size.
		AlphaUtils.setAlpha(view, 0);
		AlphaUtils.setScale(view, 0);
		
		ViewAnimator2.animate(view).alpha(1).scale(1f).listener(null).start();
	}
	
	public final void fadeOut() {
		// An already hidden view is left alone, so no fade-out listener is added.
		if (view.getVisibility() != View.VISIBLE) return;
		
		ViewAnimator2.animate(view)
			.listener(new FadeOutListener(this))
			.alpha(0f)
			.start();
	}

	/** The same as fadeIn. */
	public final void show(CharSequence text) {
		fadeIn(text);
	}

	/** The same as fadeOut. */
	public final void hide() {
		fadeOut();
	}
}
