package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.TableGridFragment
import kotlin.jvm.internal.Lambda

class AddCellClickAction(private val receiver: TableGridFragment, private val i: Int) : Lambda<Unit>(0), () -> Unit, View.OnClickListener {
    override fun invoke() {
        // Uses the index captured at construction, not one computed later.
        TableGridFragment.startSelection(receiver, i)
    }

    override fun onClick(v: View) {
        invoke()
    }
}
