package com.fenbeza.fragments.table

import com.fenbeza.ui.TableFragment

/**
 * Takes two floats to fit a two-float callback and redraws the table.
 */
class TableFragmentOnCreateView1(private val receiver: TableFragment) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        receiver.redrawTable()
    }
}
