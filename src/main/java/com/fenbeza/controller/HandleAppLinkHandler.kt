/*
 * Command handler that passes the request string and callback straight to handleAppLink on the
 * dispatcher and drops the point argument.
 */
package com.fenbeza.controller

import android.graphics.Point
import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.ProtocolRequestWorker

class HandleAppLinkHandler(private val dispatcher: ProtocolRequestWorker) : (String, Point, (Int, String, PointProvider) -> Unit) -> Unit {

    override fun invoke(request: String, configObj: Point, callback: (Int, String, PointProvider) -> Unit) {
        dispatcher.handleAppLink(request, callback)
    }
}
