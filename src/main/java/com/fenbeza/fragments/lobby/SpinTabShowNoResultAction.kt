/*
 * Shows the fragment's no-result view using the animate flag fixed at construction.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.SpinTabFragment

class SpinTabShowNoResultAction(
    private val fragment: SpinTabFragment,
    private val animate: Boolean
) : () -> Unit {

    override fun invoke() {
        fragment.showNoResultView(animate)
    }
}
