package com.fenbeza.ui

import android.view.View
import com.fenbeza.view.ActionsOverlayLayout

class MessageDismissListener internal constructor(
	private val layout: ActionsOverlayLayout,
	private val view: View
) : AnimatorListenerAdapter2() {

	/**
	 * The view is removed when the dismiss animation ends. Its tag must be a DismissMessageTask
	 * or the cast throws.
	 */
	override fun onAnimationEnd(animator: Animator2) {
		layout.removeView(view)
		layout.messages.remove(view.tag as DismissMessageTask)
	}
}
