/*
 * Consumer given the loading root. It fades the view to alpha 0 over 150 ms and stores the
 * animator on the transition so stop() can cancel it. LoadingFadeOutListener handles the end of
 * the fade.
 */
package com.fenbeza.ui;

import android.view.View;
import java.util.function.Consumer;

final class LoadingFadeOutCallback<T> implements Consumer {
	final LoadingHideTransition host;

	@Override
	public final void accept(Object value) {
		View view = (View) value;
		LoadingHideTransition transition = host;
		PropertyAnimator fadeOut = PropertyAnimator.ofFloat(view, "alpha", new float[]{0.0F});
		transition.animator = fadeOut;
		transition.animator.setDuration(150L);
		transition.animator.addListener(new LoadingFadeOutListener(transition));
		transition.animator.start();
	}

	LoadingFadeOutCallback(LoadingHideTransition host) {
		this.host = host;
	}
}
