package com.fenbeza.fragments.table

import com.fenbeza.ui.NetworkConfig
import com.fenbeza.ui.NextTableFragment

/**
 * Three-argument callback bound to one NextTableFragment.
 */
class NextBuyinDialogCallback(private val receiver: NextTableFragment) : (Unit, NetworkConfig?, Exception?) -> Unit {

    /**
     * The Unit argument carries nothing and is dropped; metadata and error pass on as given, both
     * nullable.
     */
    override fun invoke(p1: Unit, p2: NetworkConfig?, p3: Exception?) {
        with(NextTableFragment) { (receiver as NextTableFragment).onNextTableLoaded(p2, p3) }
    }
}
