/*
 * Check-change listener for the ring-games filter page that forwards each button and its new state
 * to RingGamesFilterPage.onFilterCheckChanged with the captured owner.
 */
package com.fenbeza.fragments.lobby.filters

import android.widget.CompoundButton
import com.fenbeza.ui.RingGamesFilterPage

class RingGamesCheckboxListener(
    private val owner: RingGamesFilterPage
) : (CompoundButton, Boolean) -> Unit {

    override fun invoke(button: CompoundButton, checked: Boolean) {
        RingGamesFilterPage.onFilterCheckChanged(owner, button, checked)
    }
}
