/*
 * Check-change listener for the SNG filter fragment that forwards each button and state to
 * SngFilterFragment.onFilterCheckChanged with its owner.
 */
package com.fenbeza.fragments.lobby.filters

import android.widget.CompoundButton
import com.fenbeza.ui.SngFilterFragment

class SngCheckboxListener(
    private val owner: SngFilterFragment
) : (CompoundButton, Boolean) -> Unit {

    override fun invoke(button: CompoundButton, checked: Boolean) {
        SngFilterFragment.onFilterCheckChanged(owner, button, checked)
    }
}
