package com.fenbeza.portal

import com.fenbeza.ui.Response
import com.fenbeza.ui.PortalSession

class AwaitingResponseReset2(
    private val portal: PortalSession
) : (Response) -> Unit {
    /**
     * Clears the wait flag first, then attaches the current page; attaching is skipped when
     * taskQueue is null.
     */
    override fun invoke(r: Response) {
        portal.awaitingResponse = false
        portal.taskQueue?.attach(portal.currentPage)
    }
}
