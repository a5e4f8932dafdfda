/*
 * Command handler that ignores the request string, point and callback and only calls returnHome on
 * the injected ProtocolRequestWorker.
 */
package com.fenbeza.controller

import android.graphics.Point
import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.ProtocolRequestWorker

class CloseSessionHandler(private val dispatcher: ProtocolRequestWorker) : (String, Point, (Int, String, PointProvider) -> Unit) -> Unit {

    override fun invoke(request: String, configObj: Point, callback: (Int, String, PointProvider) -> Unit) {
        dispatcher.returnHome()
    }
}
