/*
 * Replaces the page view without animation. It removes any old page root, attaches a newly created
 * view, broadcasts the current page's fragment locally, and finishes at once.
 */
package com.fenbeza.ui;

import android.content.Intent;
import android.view.View;
import android.support.v4.content.LocalBroadcastManager;

public final class PageLoadTransition extends PortalTransition {
	@Override
	public final void start() {
		binder.findViewById(ViewIds.portal_page_root).ifPresent(new PageLoadCallback(this));
		View view = binder.createPageView();
		// Setting the page-root id lets later transitions find this view with findViewById.
		view.setId(ViewIds.portal_page_root);
		binder.attachDefaultView(view);
		Intent intent = (new Intent("pwb.p.set")).putExtra("pwb.p.t", binder.getCurrentPage().fragment);
		LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
		finish();
	}

	@Override
	public final void stop() {
	}

	public PageLoadTransition(PageViewBinderImpl binder) {
		super(binder);
	}
}
