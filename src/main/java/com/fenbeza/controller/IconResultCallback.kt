/*
 * Adapter that captures a caller's callback and hands each (FlaggedId, Config?, Exception?)
 * result, with it, to deliverImageResult, the same dispatcher method ImageResultCallback uses.
 */
package com.fenbeza.controller

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.Config
import com.fenbeza.ui.FlaggedId
import com.fenbeza.ui.ProtocolRequestWorker

class IconResultCallback(
    private val dispatcher: ProtocolRequestWorker,
    private val callback: (Int, String, PointProvider) -> Unit
) : (FlaggedId, Config?, Exception?) -> Unit {

    override fun invoke(r: FlaggedId, config: Config?, e: Exception?) {
        dispatcher.deliverImageResult(r, config, e, callback)
    }
}
