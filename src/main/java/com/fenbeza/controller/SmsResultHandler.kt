package com.fenbeza.controller

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.FlagSpec
import com.fenbeza.ui.ProtocolRequestWorker

/**
 * Reports the SMS result to the callback and then clears the SMS listener.
 */
class SmsResultHandler(
    private val dispatcher: ProtocolRequestWorker,
    private val callback: (Int, String, PointProvider) -> Unit,
    private val request: String
) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        // The callback runs before the listener is cleared, so if it throws, the listener stays
        // set.
        callback(9, request, FlagSpec(booleanValue))
        dispatcher.clearSmsListener()
    }
}
