package com.fenbeza.fragments.table

import com.fenbeza.ui.HandHistoryLoaderFragment
import com.fenbeza.ui.TableHands
import com.fenbeza.ui.TableStatus

/**
 * Three-argument callback bound to one fragment.
 */
class HandHistoryLoaderCallback(private val receiver: HandHistoryLoaderFragment) : (TableStatus, TableHands?, Exception?) -> Unit {

    /**
     * The request p1 is dropped; only history and error are forwarded, and either may be null.
     */
    override fun invoke(p1: TableStatus, p2: TableHands?, p3: Exception?) {
        with(HandHistoryLoaderFragment) { (receiver as HandHistoryLoaderFragment).onHandHistoryLoaded(p2, p3) }
    }
}
