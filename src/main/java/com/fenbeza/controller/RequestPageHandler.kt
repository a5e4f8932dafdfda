/*
 * Of the handlers here with this signature, only this one uses the point argument: request, point
 * and callback all go to loadPage.
 */
package com.fenbeza.controller

import android.graphics.Point
import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.ProtocolRequestWorker

class RequestPageHandler(private val dispatcher: ProtocolRequestWorker) : (String, Point, (Int, String, PointProvider) -> Unit) -> Unit {

    override fun invoke(request: String, configObj: Point, callback: (Int, String, PointProvider) -> Unit) {
        dispatcher.loadPage(request, configObj, callback)
    }
}
