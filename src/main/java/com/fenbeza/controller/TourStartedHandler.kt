/*
 * Forwards each TourStartWaiter, together with the held switcher, to the companion function
 * ScreenSwitcher.handleTableUpdate.
 */
package com.fenbeza.controller

import com.fenbeza.ui.ScreenSwitcher
import com.fenbeza.ui.TourStartWaiter

class TourStartedHandler(private val switcher: ScreenSwitcher) : (TourStartWaiter) -> Unit {

    override fun invoke(waiter: TourStartWaiter) {
        ScreenSwitcher.handleTableUpdate(switcher, waiter)
    }
}
