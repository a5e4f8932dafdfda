/*
 * Shows the loading overlay only if none is attached, so repeated starts do not stack overlays. It
 * finishes at once and does not wait for the fade.
 */
package com.fenbeza.ui;

import java.util.Optional;

public final class LoadingShowTransition extends PortalTransition {
	@Override
	public final void start() {
		Optional loadingOpt = binder.findViewById(ViewIds.portal_loading_root);
		Runnable showLoading = new LoadingShowRunnable(this);
		if (!loadingOpt.isPresent()) {
			showLoading.run();
		}

		finish();
	}

	@Override
	public final void stop() {
	}

	public LoadingShowTransition(PageViewBinderImpl binder) {
		super(binder);
	}
}
