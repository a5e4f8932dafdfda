package com.fenbeza.ui;

import android.view.View;

final class LoadingRemoveCallback<T> implements Consumer {
	final LoadingFadeOutListener host;

	@Override
	public final void accept(Object it) {
		View view = (View) it;
		PageViewBinder binder = host.host.binder;
		// Detaches the loading view found by LoadingFadeOutListener.
		binder.detachView(view);
	}

	LoadingRemoveCallback(LoadingFadeOutListener host) {
		this.host = host;
	}
}
