/*
 * Passes the TimedMessage result and error to QuickSpinRegistrar.onRegisterResult for its
 * registrar, and ignores the id argument.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickSpinRegistrar
import com.fenbeza.ui.TimedMessage

class QuickSpinQueueScheduleHandler(
    private val registrar: QuickSpinRegistrar
) : (Any?, TimedMessage?, Exception?) -> Unit {

    override fun invoke(id: Any?, result: TimedMessage?, error: Exception?) {
        QuickSpinRegistrar.onRegisterResult(registrar, result, error)
    }
}
