/*
 * Hides the overlay, cancelling its timed dismissal, then reports move-here for the player view's
 * seat.
 */
package com.fenbeza.view

import android.graphics.Rect
import com.fenbeza.view.table.PlayerView

class EmptySeatAction(private val layout: ActionsOverlayLayout, private val playerView: PlayerView, private val bounds: Rect)
    : () -> Unit
{
    override fun invoke()
    {
        layout.hide(true)
        layout.moveHere(playerView.seat)
    }
}
