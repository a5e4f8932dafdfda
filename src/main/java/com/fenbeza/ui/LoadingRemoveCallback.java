/*
 * Detaches the found loading view through the binder. The binder is reached through the listener's
 * transition as host.host.binder.
 */
package com.fenbeza.ui;

import android.view.View;
import java.util.function.Consumer;

final class LoadingRemoveCallback<T> implements Consumer {
	final LoadingFadeOutListener host;

	@Override
	public final void accept(Object it) {
		View view = (View) it;
		PageViewBinderImpl binder = host.host.binder;
		binder.detachView(view);
	}

	LoadingRemoveCallback(LoadingFadeOutListener host) {
		this.host = host;
	}
}
