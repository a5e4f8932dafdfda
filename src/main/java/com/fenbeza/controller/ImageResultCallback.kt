/*
 * Result adapter that binds a caller's callback so a later (FlaggedId, Config?, Exception?) result
 * goes with it to deliverImageResult, nulls passed through unchanged.
 */
package com.fenbeza.controller

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.Config
import com.fenbeza.ui.FlaggedId
import com.fenbeza.ui.ProtocolRequestWorker

class ImageResultCallback(
    private val dispatcher: ProtocolRequestWorker,
    private val callback: (Int, String, PointProvider) -> Unit
) : (FlaggedId, Config?, Exception?) -> Unit {

    override fun invoke(r: FlaggedId, config: Config?, e: Exception?) {
        dispatcher.deliverImageResult(r, config, e, callback)
    }
}
