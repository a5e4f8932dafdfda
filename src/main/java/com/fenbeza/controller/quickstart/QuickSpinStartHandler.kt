/*
 * Forwards the queue id and error to QuickSpinRegistrar.onQueueScheduleResult for its registrar,
 * discarding the byte code.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickSpinRegistrar

class QuickSpinStartHandler(
    private val registrar: QuickSpinRegistrar
) : (Byte, Long?, Exception?) -> Unit {

    override fun invoke(code: Byte, queueId: Long?, error: Exception?) {
        QuickSpinRegistrar.onQueueScheduleResult(registrar, queueId, error)
    }
}
