package com.fenbeza.fragments.lobby.filters

import android.widget.CompoundButton
import com.fenbeza.ui.SngTournamentsFilterFragment

/**
 * Forwards every change to the owner. Unlike the MTT listener, it has no ignoreChanges check.
 */
class SngCheckboxListener(
    private val owner: SngTournamentsFilterFragment
) : (CompoundButton, Boolean) -> Unit {

    override fun invoke(button: CompoundButton, checked: Boolean) {
        owner.onFilterCheckChanged(button, checked)
    }
}
