/*
 * Gets a dialog view from the supplier and attaches it through the binder with 5. It then grows
 * and fades its content root from zero to full size over 200 ms.
 */
package com.fenbeza.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogShowTransition extends PortalTransition {
	private final Function0<View> dialogViewSupplier;

	@Override
	public final void start() {
		View dialogView = this.dialogViewSupplier.invoke();
		binder.attachView(dialogView, 5);
		View contentRoot = dialogView.findViewById(ViewIds.portal_dialog_content_root);
		PropertyAnimator scaleX = PropertyAnimator.ofFloat(contentRoot, "scaleX", new float[]{0.0F, 1.0F});
		PropertyAnimator scaleY = PropertyAnimator.ofFloat(contentRoot, "scaleY", new float[]{0.0F, 1.0F});
		PropertyAnimator alpha = PropertyAnimator.ofFloat(contentRoot, "alpha", new float[]{0.0F, 1.0F});
		AnimatorSet anims = new AnimatorSet();
		anims.playTogether(new Animator2[]{scaleX, scaleY, alpha});
		anims.setDuration(200L);
		anims.start();
		// finish() runs right after the animation starts, not when it ends. The next queued
		// transition can therefore begin while the dialog is still growing.
		finish();
	}

	@Override
	public final void stop() {
	}

	@SuppressWarnings("unchecked")
	public DialogShowTransition(PageViewBinderImpl binder, Function0<? extends View> dialogViewSupplier) {
		super(binder);
		this.dialogViewSupplier = (Function0<View>) dialogViewSupplier;
	}
}
