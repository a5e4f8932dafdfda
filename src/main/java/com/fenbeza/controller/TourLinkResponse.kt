package com.fenbeza.controller

import com.fenbeza.ui.AppLinkHandler
import com.fenbeza.ui.Tournament2
import com.fenbeza.ui.TableId

/**
 * Bound three-argument reference; the AppLinkHandler passed in is the receiver that every call is
 * forwarded to.
 */
class TourLinkResponse(private val receiver: AppLinkHandler) : (TableId, Tournament2?, Exception?) -> Unit {
    /**
     * Result and error are both nullable and are passed on unchanged for onTournamentResponse to
     * handle.
     */
    override operator fun invoke(p0: TableId, p1: Tournament2?, p2: Exception?) {
        AppLinkHandler.onTournamentResponse(this.receiver as AppLinkHandler, p0, p1, p2)
    }
}
