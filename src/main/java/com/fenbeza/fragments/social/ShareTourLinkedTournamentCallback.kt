/*
 * Callback that, after a linked-tournament lookup, switches the engine to a ScreenInfo built from
 * the returned tournament's id.
 */
package com.fenbeza.fragments.social

import com.fenbeza.model.ScreenInfo
import com.fenbeza.ui.Tournament2
import com.fenbeza.ui.ShareTourPlaceFragment

internal class ShareTourLinkedTournamentCallback(private val fragment: ShareTourPlaceFragment) : Function3<Unit?, Tournament2?, Exception?, Unit> {
    
    override fun invoke(p1: Unit?, response: Tournament2?, exception: Exception?) {
        // opens the screen of the linked tournament
        if (exception == null)
            // On error no screen switch happens; a null response with no error makes the !! throw.
            fragment.engine.switchScreen(ScreenInfo(3, response!!.id))
    }
}
