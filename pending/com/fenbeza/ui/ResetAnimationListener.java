/*
 * Holds a button and a sheet view; the animation-end callback writes zero into the button's state
 * field and touches nothing else.
 */
package com.fenbeza.ui;

import android.view.animation.Animation;

// resets the owner's state when the animation ends
final class ResetAnimationListener extends AnimationListenerAdapter {

	final FloatingActionButtonImpl owner;
	final PortalMarker sheetView;

	ResetAnimationListener(FloatingActionButtonImpl owner, PortalMarker sheetView) {
		this.owner     = owner;
		this.sheetView = sheetView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.state = 0;
	}
}
