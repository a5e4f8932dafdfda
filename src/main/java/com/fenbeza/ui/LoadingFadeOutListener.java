/*
 * After the fade ends, looks the loading root up again and removes it, unless the transition has
 * already finished. It then finishes the transition in either case.
 */
package com.fenbeza.ui;

import java.util.Optional;

public final class LoadingFadeOutListener extends AnimatorListenerAdapter2 {
	final LoadingHideTransition host;

	@Override
	public void onAnimationEnd(Animator2 animation) {

		if (!host.finished) {
			Optional loading = host.binder.findViewById(ViewIds.portal_loading_root);
			loading.ifPresent(new LoadingRemoveCallback(this));
		}

		host.finish();
	}

	LoadingFadeOutListener(LoadingHideTransition host) {
		super();
		this.host = host;
	}
}
