/*
 * Animator listener that calls UpdateButton.stopFilling on the button it was built with when the
 * animation ends.
 */
package com.fenbeza.ui;

import com.fenbeza.view.UpdateButton;

public final class UpdateButtonListener extends AnimatorListenerAdapter2 {

	final UpdateButton button;

	public UpdateButtonListener(UpdateButton button) {
		this.button = button;
	}

	@Override
	public final void onAnimationEnd(Animator2 animation) {
		UpdateButton.stopFilling(button);
	}
}
