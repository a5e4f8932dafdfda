/*
 * Animation listener that removes the given view from the ActionsOverlayLayout once the animation
 * ends; the layout and the view are both fixed at construction.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.ActionsOverlayLayout;

public final class RemoveViewListener extends AnimatorListenerAdapter2 {
	final ActionsOverlayLayout layout;
	final View view;

	@Override public final void onAnimationEnd(final Animator2 animator) {
		this.layout.removeView(this.view);
	}

	public RemoveViewListener(final ActionsOverlayLayout layout, final View view) {
		this.layout = layout;
		this.view = view;
	}
}
