/*
 * End callback of an animated page switch. Unless the switch has already finished, it detaches the
 * old page, gives the new page the page-root id, and then finishes.
 */
package com.fenbeza.ui;

import android.view.View;

final class SwitchEndRunnable implements Runnable {

	final PageSwitchTransition host;

	@Override
	public final void run() {
		if (!host.finished) {

			PageViewBinderImpl binder = host.binder;
			View view = host.oldView;
			binder.detachView(view);

			view = host.newView;
			view.setId(ViewIds.portal_page_root);

			host.finish();
		}

	}

	SwitchEndRunnable(PageSwitchTransition host) {

		this.host = host;
	}
}
