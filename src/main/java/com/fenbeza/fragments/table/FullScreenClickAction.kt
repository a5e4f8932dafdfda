package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.TableMenuFragment

/**
 * Zero-argument reference bound to one menu fragment; each invocation calls onDetachClick on that
 * same instance.
 */
class FullScreenClickAction(private val receiver: TableMenuFragment) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        (receiver as TableMenuFragment).onDetachClick()
    }

    override fun onClick(v: View) {
        invoke()
    }
}
