/*
 * No-argument function that asks FilterContainerFragment to apply filters for the captured owner
 * when run.
 */
package com.fenbeza.fragments.lobby.filters

import com.fenbeza.ui.FilterContainerFragment

class ApplyFiltersAction(
    private val owner: FilterContainerFragment
) : () -> Unit {

    override fun invoke() {
        FilterContainerFragment.requestApply(owner)
    }
}
