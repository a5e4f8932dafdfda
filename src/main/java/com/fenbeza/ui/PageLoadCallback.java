/*
 * Detaches an existing page root view so that the newly created page view replaces it rather than
 * sitting beside it.
 */
package com.fenbeza.ui;

import android.view.View;
import java.util.function.Consumer;

final class PageLoadCallback<T> implements Consumer {
	final PageLoadTransition host;

	@Override
	public final void accept(Object it) {
		View view = (View) it;
		PageViewBinderImpl binder = host.binder;
		binder.detachView(view);
	}

	PageLoadCallback(PageLoadTransition host) {
		this.host = host;
	}
}
