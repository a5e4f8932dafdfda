/*
 * Zero-argument callback that, on each invocation, opens the "cashier/deposit" path through the
 * fragment's screen engine.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.ScreenEngine
import com.fenbeza.ui.TourResultWithRematchFragment

internal class OpenDepositCashierAction(
    private val fragment: TourResultWithRematchFragment
) : () -> Unit {
    override fun invoke() {
        ScreenEngine.openPath(this.fragment.engine, "cashier/deposit")
    }
}
