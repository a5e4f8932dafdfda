package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.TableGridFragment
import kotlin.jvm.internal.Lambda

/**
 * The cell index is fixed at construction and reused on every invocation.
 */
class CheckCellClickAction(private val receiver: TableGridFragment, private val index: Int) : Lambda<Unit>(0), () -> Unit, View.OnClickListener {
    override fun invoke() {
        TableGridFragment.startSelection(receiver, index)
    }

    override fun onClick(v: View) {
        invoke()
    }
}
