/*
 * A (View) -> Unit function: invoking it hides the given view through the ActionsOverlayLayout it
 * was built with.
 */
package com.fenbeza.ui

import android.graphics.Rect
import android.view.View
import com.fenbeza.view.ActionsOverlayLayout

class ShowPlayerMessageListener(private val layout: ActionsOverlayLayout, private val messageMeta: DismissMessageTask,
                          private val leftMargin: Int, private val playerBounds: Rect) : (View) -> Unit
{
    // true also cancels this message's pending auto-hide.
    override fun invoke(view: View) = layout.hideMessage(view, true)
}
