/*
 * Three-argument callback that passes a rebuy outcome to TourTableMenuFragment.onRebuyResult; the
 * TableSlot is dropped and only result and error go through.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.ActionResult
import com.fenbeza.ui.TableSlot
import com.fenbeza.ui.TourTableMenuFragment

internal class RebuyRequestReference(private val receiver: TourTableMenuFragment) : (TableSlot, ActionResult?, Exception?) -> Unit {
    override fun invoke(p1: TableSlot, p2: ActionResult?, p3: Exception?) {
        TourTableMenuFragment.onRebuyResult(this.receiver, p2, p3)
    }
}
