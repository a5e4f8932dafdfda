/*
 * Consumer given the dialog root. It shrinks and fades the content root from full size to zero
 * over 200 ms. DialogHideListener then detaches the root and finishes the transition.
 */
package com.fenbeza.ui;

import android.view.View;
import java.util.function.Consumer;

final class DialogShowCallback<T> implements Consumer {
	final DialogOpenTransition host;

	@Override
	public final void accept(Object value) {
		View view = (View) value;
		DialogOpenTransition transition = host;
		View root = view;
		View contentRoot = view.findViewById(ViewIds.portal_dialog_content_root);
		// Scale X, scale Y and alpha all run from 1 to 0 together in one set, so the content
		// shrinks and fades at the same time.
		PropertyAnimator scaleX = PropertyAnimator.ofFloat(contentRoot, "scaleX", new float[]{1.0F, 0.0F});
		PropertyAnimator scaleY = PropertyAnimator.ofFloat(contentRoot, "scaleY", new float[]{1.0F, 0.0F});
		PropertyAnimator alpha = PropertyAnimator.ofFloat(contentRoot, "alpha", new float[]{1.0F, 0.0F});
		AnimatorSet anims = new AnimatorSet();
		anims.playTogether(new Animator2[]{scaleX, scaleY, alpha});
		anims.setDuration(200L);
		anims.addListener(new DialogHideListener(transition, root));
		anims.start();
	}

	DialogShowCallback(DialogOpenTransition host) {
		this.host = host;
	}
}
