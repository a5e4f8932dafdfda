/*
 * Animated page switch. It takes the attached page root as the old view, attaches a newly created
 * page view, and broadcasts the change with its direction and the current page's fragment. It then
 * runs the out and in animations on the two views. The two animations and a SwitchEndRunnable are
 * handed to an AnimationsJoiner.
 */
package com.fenbeza.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.support.v4.content.LocalBroadcastManager;

public final class PageSwitchTransition extends PortalTransition {
	View oldView;
	View newView;
	private final boolean reverse;

	@Override
	public final void start() {
		// Throws the supplied IllegalStateException when no page root is attached.
		oldView = (View) binder.findViewById(ViewIds.portal_page_root).orElseThrow(NoOldPageSupplier.INSTANCE);
		newView = binder.createPageView();

		// The new view does not get the page-root id until SwitchEndRunnable runs, so until then
		// the id still finds the old view.
		binder.attachDefaultView(newView);
		Intent intent = new Intent("pwb.p.chg");
		intent.putExtra("pwb.e.sf", reverse);
		intent.putExtra("pwb.p.t", binder.getCurrentPage().fragment);

		LocalBroadcastManager.getInstance(newView.getContext()).sendBroadcast(intent);
		SwitchAnimations animations = binder.transitionAnimations;
		View old = this.oldView;
		View _new = this.newView;

		boolean reverse = this.reverse;
		SwitchEndRunnable endListener = new SwitchEndRunnable(this);

		// When reverse is true, slots 0 and 1 (built from the focus resources) are used; otherwise
		// slots 2 and 3 (the regular resources) are used.
		animations.outAnimation = animations.animations[reverse ? 0 : 2];
		animations.inAnimation = animations.animations[reverse ? 1 : 3];
		Animation[] animations_ = new Animation[]{animations.outAnimation, animations.inAnimation};
		new AnimationsJoiner(animations, endListener, animations_);
		animations.outAnimation.setZAdjustment(0);
		animations.inAnimation.setZAdjustment(0);
		old.startAnimation(animations.outAnimation);
		_new.startAnimation(animations.inAnimation);

	}

	@Override
	public final void stop() {
	}

	public PageSwitchTransition(PageViewBinderImpl binder, boolean reverse) {

		super(binder);
		this.reverse = reverse;
	}
}
