/*
 * Zero-argument action that captures a request string and callback at construction, so
 * sendSmsFromHandler can run later with them.
 */
package com.fenbeza.controller

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.ProtocolRequestWorker

class SmsSendAction(
    private val dispatcher: ProtocolRequestWorker,
    private val request: String,
    private val callback: (Int, String, PointProvider) -> Unit
) : () -> Unit {

    override fun invoke() {
        dispatcher.sendSmsFromHandler(request, callback)
    }
}
