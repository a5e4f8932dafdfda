package com.fenbeza.fragments.table

import android.view.View
import com.fenbeza.ui.TableMenuFragment

/**
 * Zero-argument reference bound to one menu fragment; each invocation calls onStandupClick on that
 * same instance.
 */
class StandUpClickAction(private val receiver: TableMenuFragment) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        (receiver as TableMenuFragment).onStandupClick()
    }

    override fun onClick(v: View) {
        invoke()
    }
}
