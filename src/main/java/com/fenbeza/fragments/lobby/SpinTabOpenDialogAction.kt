/*
 * When invoked, sets the fragment's registration button clickable; nothing else changes.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.SpinTabFragment

class SpinTabOpenDialogAction(private val fragment: SpinTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.registrationButton.isClickable = true
    }
}
