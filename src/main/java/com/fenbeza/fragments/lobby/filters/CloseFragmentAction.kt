/*
 * No-argument function that removes the captured FilterContainerFragment through removeImmediately
 * when run.
 */
package com.fenbeza.fragments.lobby.filters

import com.fenbeza.ui.FilterContainerFragment

class CloseFragmentAction(
    private val owner: FilterContainerFragment
) : () -> Unit {

    override fun invoke() {
        FilterContainerFragment.removeImmediately(owner)
    }
}
