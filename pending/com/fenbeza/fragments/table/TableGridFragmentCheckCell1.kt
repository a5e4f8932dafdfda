package com.fenbeza.fragments.table

import com.fenbeza.ui.TableGridFragment
import kotlin.jvm.internal.Lambda

/**
 * The cell index is fixed at construction and reused on every invocation.
 */
class TableGridFragmentCheckCell1(private val receiver: TableGridFragment, private val index: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        receiver.startSelection(index)
    }
}
