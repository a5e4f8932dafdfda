/*
 * Fades out and removes the loading overlay if it is attached, and otherwise finishes at once. The
 * animator field holds the running fade so stop() can cancel it.
 */
package com.fenbeza.ui;

import java.util.Optional;

public final class LoadingHideTransition extends PortalTransition {
	PropertyAnimator animator;

	@Override
	public final void start() {
		Optional loadingOpt = binder.findViewById(ViewIds.portal_loading_root);
		loadingOpt.ifPresentOrElse(new LoadingFadeOutCallback(this), new LoadingHideRunnable(this));
	}

	@Override
	public final void stop() {
		animator.cancel();
	}

	public LoadingHideTransition(PageViewBinderImpl binder) {
		super(binder);
	}
}
