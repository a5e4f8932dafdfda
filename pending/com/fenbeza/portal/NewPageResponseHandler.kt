package com.fenbeza.portal

import com.fenbeza.ui.Response
import com.fenbeza.ui.PortalSession

/**
 * Forwards each new-page response to the session it was built with.
 */
class NewPageResponseHandler(
    private val portal: PortalSession
) : (Response) -> Unit {
    override fun invoke(res: Response) {
        portal.onNewPageResponse(res)
    }
}
