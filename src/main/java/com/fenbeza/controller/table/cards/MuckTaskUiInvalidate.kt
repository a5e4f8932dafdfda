/*
 * Callback that forces a redraw of the muck task's table view.
 */
package com.fenbeza.controller.table.cards

import com.fenbeza.ui.MuckTask

internal class MuckTaskUiInvalidate(private val task: MuckTask) : () -> Unit {

    override fun invoke() {
        task.group.cardsDealer.tableView.invalidate()
    }
}
