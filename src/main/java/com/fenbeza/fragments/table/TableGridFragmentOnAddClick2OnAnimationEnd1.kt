/*
 * Zero-argument callback holding a TableAnimationEndListener; each call cancels the selection on
 * that listener's grid.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.TableAnimationEndListener
import kotlin.jvm.internal.Lambda

class TableGridFragmentOnAddClick2OnAnimationEnd1(private val receiver: TableAnimationEndListener) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        receiver.grid.cancelSelection()
    }
}
