package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickSpinRegisterHandler
import com.fenbeza.ui.SpinRegisterResult

class QuickSpinQueueScheduleHandler(
    private val registrar: QuickSpinRegisterHandler
) : (Any?, SpinRegisterResult?, Exception?) -> Unit {

    /**
     * The id argument is ignored; only result and error reach onRegisterResult.
     */
    override fun invoke(id: Any?, result: SpinRegisterResult?, error: Exception?) {
        QuickSpinRegisterHandler.onRegisterResult(registrar, result, error)
    }
}
