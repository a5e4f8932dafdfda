/*
 * Forwards the table id and error of a ring quick-start response to
 * RingQuickStartDesc.onQuickStartRingResponse, dropping the code argument.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.ui.RingQuickStartDesc
import com.fenbeza.ui.TableId

class QuickStartRingResponseHandler(
    private val description: RingQuickStartDesc
) : (Any?, TableId?, Exception?) -> Unit {

    override fun invoke(code: Any?, tableId: TableId?, error: Exception?) {
        RingQuickStartDesc.onQuickStartRingResponse(description, tableId, error)
    }
}
