package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickSpinRegisterHandler

class QuickSpinStartHandler(
    private val registrar: QuickSpinRegisterHandler
) : (Byte, Long?, Exception?) -> Unit {

    /**
     * The code byte is ignored; only queue id and error are forwarded.
     */
    override fun invoke(code: Byte, queueId: Long?, error: Exception?) {
        QuickSpinRegisterHandler.onQueueScheduleResult(registrar, queueId, error)
    }
}
