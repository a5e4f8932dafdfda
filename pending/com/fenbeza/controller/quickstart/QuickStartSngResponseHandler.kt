package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickStartSngDescController
import com.fenbeza.ui.TableIdentifier

class QuickStartSngResponseHandler(
    private val description: QuickStartSngDescController
) : (Any?, TableIdentifier?, Exception?) -> Unit {

    /**
     * The code argument is ignored; table id and error go to the controller.
     */
    override fun invoke(code: Any?, tableId: TableIdentifier?, error: Exception?) {
        QuickStartSngDescController.onQuickStartSngResponse(description, tableId, error)
    }
}
