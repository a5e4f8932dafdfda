package com.fenbeza.fragments.table

import com.fenbeza.ui.TableGridFragment
import kotlin.jvm.internal.Lambda

class TableGridFragmentOnCreateView1(private val receiver: TableGridFragment, private val i: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Uses the index captured at construction, not one computed later.
        receiver.startSelection(i)
    }
}
