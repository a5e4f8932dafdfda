package com.fenbeza.fragments.table

import com.fenbeza.ui.TableFragment

/**
 * Zero-argument reference bound to one TableFragment; each invocation calls openChat on that
 * same instance.
 */
class TableFragmentInit1(private val receiver: TableFragment) : () -> Unit {
    override fun invoke() {
        (receiver as TableFragment).openChat()
    }
}
