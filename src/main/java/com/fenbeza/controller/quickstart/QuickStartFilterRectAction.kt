/*
 * Creates the description's fragment from the lobby switch state and the anchor view's bounds in
 * window coordinates.
 */
package com.fenbeza.controller.quickstart

import android.support.v4.app.Fragment
import android.graphics.Rect
import android.view.View
import com.fenbeza.ui.LobbyBaseFragment
import com.fenbeza.ui.QuickStartDescription

class QuickStartFilterRectAction(
    private val owner: QuickStartDescription,
    private val view: View
) : () -> Fragment {

    override fun invoke(): Fragment {
        val switchOn = LobbyBaseFragment.isLobbySwitchOn()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        // Right and bottom add the view's size to its window origin, so a 100x40 view at (10,20)
        // gives Rect(10,20,110,60).
        val right = location[0] + view.width
        val bottom = location[1] + view.height
        return owner.createFragment(switchOn, Rect(left, top, right, bottom))
    }
}
