/*
 * Command handler that forwards the request string and callback to loadImage on the dispatcher;
 * the point argument is not used.
 */
package com.fenbeza.controller

import android.graphics.Point
import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.ProtocolRequestWorker

class LoadImageHandler(private val dispatcher: ProtocolRequestWorker) : (String, Point, (Int, String, PointProvider) -> Unit) -> Unit {

    override fun invoke(request: String, configObj: Point, callback: (Int, String, PointProvider) -> Unit) {
        dispatcher.loadImage(request, callback)
    }
}
