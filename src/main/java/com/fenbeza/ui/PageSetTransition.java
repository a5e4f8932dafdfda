/*
 * Makes the given page the binder's current page and finishes immediately, without touching any
 * views.
 */
package com.fenbeza.ui;

public final class PageSetTransition extends PortalTransition {
	private final Page page;

	@Override
	public final void start() {
		PageViewBinderImpl pageBinder = binder;
		Page newPage = page;
		pageBinder.currentPage = newPage;
		finish();
	}

	@Override
	public final void stop() {
	}

	public PageSetTransition(PageViewBinderImpl binder, Page page) {

		super(binder);
		this.page = page;
	}
}
