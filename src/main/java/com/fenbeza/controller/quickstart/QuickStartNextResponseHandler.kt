/*
 * Forwards the table id and error of a next-query response to
 * NextQuickStartDescription.onNextQueryResult for its description, ignoring the code argument.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.ui.NextQuickStartDescription
import com.fenbeza.ui.TableId

class QuickStartNextResponseHandler(
    private val description: NextQuickStartDescription
) : (Any?, TableId?, Exception?) -> Unit {

    override fun invoke(code: Any?, tableId: TableId?, error: Exception?) {
        NextQuickStartDescription.onNextQueryResult(description, tableId, error)
    }
}
