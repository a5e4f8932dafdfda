package com.fenbeza.portal

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.PortalSession

class AwaitingResponseReset2(
    private val portal: PortalSession
) : (PointProvider) -> Unit {
    /**
     * Clears the wait flag first, then attaches the current page; attaching is skipped when
     * pageBinder is null.
     */
    override fun invoke(r: PointProvider) {
        portal.awaitingResponse = false
        portal.pageBinder?.attach(portal.currentPage)
    }
}
