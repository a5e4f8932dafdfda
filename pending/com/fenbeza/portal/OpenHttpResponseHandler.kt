package com.fenbeza.portal

import com.fenbeza.ui.Response
import com.fenbeza.ui.PortalSession

/**
 * Passes each response to the session's openHttpResponse.
 */
class OpenHttpResponseHandler(
    private val portal: PortalSession
) : (Response) -> Unit {
    override fun invoke(res: Response) {
        portal.openHttpResponse(res)
    }
}
