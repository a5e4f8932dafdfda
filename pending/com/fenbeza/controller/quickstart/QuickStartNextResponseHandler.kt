package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickStartNextDescController
import com.fenbeza.ui.TableIdentifier

class QuickStartNextResponseHandler(
    private val description: QuickStartNextDescController
) : (Any?, TableIdentifier?, Exception?) -> Unit {

    /**
     * The code argument is ignored; table id and error go to the controller.
     */
    override fun invoke(code: Any?, tableId: TableIdentifier?, error: Exception?) {
        QuickStartNextDescController.onQuickStartNextResponse(description, tableId, error)
    }
}
