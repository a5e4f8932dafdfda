package com.fenbeza.fragments.lobby.filters

import android.widget.CompoundButton
import com.fenbeza.ui.RingGamesFilterFragment

/**
 * Forwards every checkbox change unchanged to the owner's onFilterCheckChanged.
 */
class RingGamesCheckboxListener(
    private val owner: RingGamesFilterFragment
) : (CompoundButton, Boolean) -> Unit {

    override fun invoke(button: CompoundButton, checked: Boolean) {
        owner.onFilterCheckChanged(button, checked)
    }
}
