/*
 * Forwards the table id and error of an SNG quick-start response to
 * SngQuickStartDesc.onQuickStartSngResponse, dropping the code argument.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.ui.SngQuickStartDesc
import com.fenbeza.ui.TableId

class QuickStartSngResponseHandler(
    private val description: SngQuickStartDesc
) : (Any?, TableId?, Exception?) -> Unit {

    override fun invoke(code: Any?, tableId: TableId?, error: Exception?) {
        SngQuickStartDesc.onQuickStartSngResponse(description, tableId, error)
    }
}
