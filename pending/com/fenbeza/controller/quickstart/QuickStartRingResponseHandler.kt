package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickStartRingDescController
import com.fenbeza.ui.TableIdentifier

class QuickStartRingResponseHandler(
    private val description: QuickStartRingDescController
) : (Any?, TableIdentifier?, Exception?) -> Unit {

    /**
     * The code argument is ignored; table id and error go to the controller.
     */
    override fun invoke(code: Any?, tableId: TableIdentifier?, error: Exception?) {
        QuickStartRingDescController.onQuickStartRingResponse(description, tableId, error)
    }
}
