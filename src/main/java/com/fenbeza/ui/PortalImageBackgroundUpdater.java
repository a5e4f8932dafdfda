/*
 * Once an animation finishes, puts back the image view's background. It uses the stored background
 * colour; when none is stored, it uses the default background for clickable views and no
 * background otherwise.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

import com.fenbeza.portal.view.PortalImageView;

/**
 * The image background updater on animation end.
 */
public final class PortalImageBackgroundUpdater extends AnimatorListenerAdapter2 {

	final PortalImageView view;

	public PortalImageBackgroundUpdater(final PortalImageView view) {
		this.view = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onAnimationEnd(final Animator2 animation) {
		// A stored colour of 0 counts as no colour.
		if (PortalImageView.getBackgroundColor(view) == 0) {
			final Drawable background =
					view.isClickable() ? PortalImageView.getDefaultBackground(view) : null;
			
			view.setBackgroundDrawable(background);
		} else {
			view.setBackgroundColor(PortalImageView.getBackgroundColor(view));
		}
	}
}
