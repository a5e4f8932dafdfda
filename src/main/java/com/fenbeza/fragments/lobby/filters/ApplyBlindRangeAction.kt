/*
 * Captured as a no-argument function, this sets the owner's blinds slider to a fixed start and end
 * index when run.
 */
package com.fenbeza.fragments.lobby.filters

import com.fenbeza.ui.RingGamesFilterPage

class ApplyBlindRangeAction(
    private val owner: RingGamesFilterPage,
    private val startIndex: Int,
    private val endIndex: Int
) : () -> Unit {

    override fun invoke() {
        val slider = owner.blindsSlider
        val blindLevels = owner.blindLevels
        // The list size is read on each call, and this throws if blindLevels is still null.
        slider.setSelection(blindLevels!!.size, startIndex, endIndex)
    }
}
