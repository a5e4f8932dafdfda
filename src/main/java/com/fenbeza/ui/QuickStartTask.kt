/*
 * Builds the screen transition used for the quick start screen. The two-argument constructor makes
 * an animated task, and the byte-marker constructor makes a non-animated one. When the current
 * screen has shape 2, start skips the transition and gives the quick start fragment a
 * FocusLobbyAction. On stop, a non-animated task sends a local broadcast whose action string
 * currentAction returns.
 */
package com.fenbeza.ui

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.fenbeza.controller.FocusLobbyAction
import com.fenbeza.model.ScreenInfo

class QuickStartTask : ScreenTransition
{
    // Read only in stop, where false triggers the broadcast; isAnimated does not consult it.
    private var animate: Boolean

    constructor(switcher: ScreenSwitcher, to: ScreenInfo) : super(switcher, to)
    {
        animate = true
    }

    // The marker value is never read; the Byte parameter only selects this overload, which also
    // passes false to the superclass.
    constructor(switcher: ScreenSwitcher, to: ScreenInfo, marker: Byte) : super(switcher, to, false)
    {
        animate = false
    }

    companion object
    {
        // Shared by every instance, so currentAction always names the same action that stop
        // broadcasts.
        private var broadcastAction = "ss.lr"
        fun currentAction(): String { return broadcastAction }
    }

    override fun start()
    {
        super.start()

        // When the current screen has shape 2, the current fragment must be a QuickStartFragment,
        // or the cast throws ClassCastException.
        if (!runsTransitionOnStart())
        {
            (switcher.currentFragment as QuickStartFragment).showContent(
                FocusLobbyAction(this))
        }

    }

    override fun stop()
    {
        super.stop()

        if (!animate)
        {
            // The intent carries only the action and no extras.
            LocalBroadcastManager.getInstance(switcher.engine.environment.getContext())
                .sendBroadcast(Intent(broadcastAction))
        }
    }

    override fun runsTransitionOnStart(): Boolean
    {
        // The transition runs on start unless leaving shape 2. In that case start hands the quick
        // start fragment a FocusLobbyAction instead.
        return currentScreen!!.shape != 2
    }

    override fun isAnimated(): Boolean
    {
        return when
        {
            // Variants 2 and 3 give false and no animation; variants 2 and 4 give true.
            // currentScreen must be non-null here.
            currentScreen!!.variant in 2..3 && targetScreen.variant in 2..3 -> false
            else -> true
        }
    }

    override fun toString(): String
    {
        return super.toString()
    }
}
