package com.fenbeza.fragments.table

import com.fenbeza.ui.TourRebuyRequest
import com.fenbeza.ui.TourRebuyResult
import com.fenbeza.ui.TourTableMenuFragment

/**
 * Three-argument callback; the target receives only the result and the error.
 */
internal class RebuyRequestReference(private val receiver: TourTableMenuFragment) : (TourRebuyRequest, TourRebuyResult?, Exception?) -> Unit {
    /**
     * p1, the original request, is dropped. Either p2 or p3 is expected to carry the outcome.
     */
    override fun invoke(p1: TourRebuyRequest, p2: TourRebuyResult?, p3: Exception?) {
        (this.receiver as TourTableMenuFragment).onRebuyRequestResult(p2, p3)
    }
}
