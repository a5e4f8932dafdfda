package com.fenbeza.fragments.table

import com.fenbeza.ui.TourResultWithRematchFragment

/**
 * Bound reference to onDone, the finish action, with arity 0. The receiver is stored here and cast
 * back on each call.
 */
internal class FinishClickReference(private val receiver: TourResultWithRematchFragment) : () -> Unit {
    override fun invoke() {
        (this.receiver as TourResultWithRematchFragment).onDone()
    }
}
