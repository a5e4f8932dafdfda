/*
 * Inflates the loading layout against the container without attaching it, adds it through the
 * binder with 10, and fades it from alpha 0 to 1 over 1000 ms.
 */
package com.fenbeza.ui;

import android.view.View;

final class LoadingShowRunnable implements Runnable {
	final LoadingShowTransition host;

	@Override
	public final void run() {
		PortalTransition transition = host;
		View view = transition.binder.inflater.inflate(LayoutIds.portal_loading, transition.binder.viewSource.getContainer(), false);
		PageViewBinderImpl binder = transition.binder;
		binder.attachView(view, 10);

		AlphaUtils.setAlpha(view, 0.0F);
		PropertyAnimator fadeIn = PropertyAnimator.ofFloat(view, "alpha", new float[]{1.0F});
		// The running fade-in animator is kept as the view's tag.
		view.setTag(fadeIn);
		fadeIn.setDuration(1000L);
		fadeIn.start();
	}

	LoadingShowRunnable(LoadingShowTransition host) {
		super();
		this.host = host;
	}
}
