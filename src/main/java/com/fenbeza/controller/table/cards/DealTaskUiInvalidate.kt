/*
 * Callback that forces a redraw of the deal task's table view.
 */
package com.fenbeza.controller.table.cards

import com.fenbeza.ui.DealTask

internal class DealTaskUiInvalidate(private val task: DealTask) : () -> Unit {

    override fun invoke() {
        task.group.cardsDealer.tableView.invalidate()
    }
}
