/*
 * When the animation ends, detaches the dialog view unless the transition has already finished,
 * then finishes the transition in either case.
 */
package com.fenbeza.ui;

import android.view.View;

public final class DialogHideListener extends AnimatorListenerAdapter2 {
	final DialogOpenTransition host;
	final View view;

	@Override
	public void onAnimationEnd(Animator2 animation) {
		if (!host.finished) {
			host.binder.detachView(view);
		}

		host.finish();
	}

	DialogHideListener(DialogOpenTransition host, View view) {
		super();
		this.host = host;
		this.view = view;
	}
}
