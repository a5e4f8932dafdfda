package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.TableFragment

/**
 * One-argument reference bound to one TableFragment, taking the View that the caller passes in.
 */
class TableFragmentInit3(private val receiver: TableFragment) : (View) -> Unit {

    /**
     * The view is handed to openHandHistory unchanged.
     */
    override fun invoke(p1: View) {
        (receiver as TableFragment).openHandHistory(p1)
    }
}
