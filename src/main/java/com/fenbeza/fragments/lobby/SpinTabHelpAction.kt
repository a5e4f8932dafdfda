/*
 * A no-argument callback that calls the fragment's onHelpClick handler.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.SpinTabFragment

class SpinTabHelpAction(private val fragment: SpinTabFragment) : () -> Unit {
    override fun invoke() = fragment.onHelpClick()
}
