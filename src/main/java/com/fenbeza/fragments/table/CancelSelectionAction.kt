package com.fenbeza.fragments.table

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * One shared instance; invoking it changes nothing and returns Unit.
 */
object CancelSelectionAction : Lambda<Unit>(0), () -> Unit, View.OnClickListener {
    override fun invoke() {
    }

    override fun onClick(v: View) {
        invoke()
    }
}
