/*
 * Two-float callback that forwards a zoom value to one SpinTableFragment.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.SpinTableFragment

class SpinTableFragmentOnCreateView1(private val receiver: SpinTableFragment) : (Float, Float) -> Unit {
    /**
     * Only p2 reaches onTableZoomChanged; p1 is ignored.
     */
    override fun invoke(p1: Float, p2: Float) {
        (receiver as SpinTableFragment).onTableZoomChanged(p2)
    }
}
