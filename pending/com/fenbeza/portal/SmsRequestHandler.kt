package com.fenbeza.portal

import com.fenbeza.ui.Response
import com.fenbeza.ui.PortalSession

/**
 * Forwards each SMS request response to the session it was built with.
 */
class SmsRequestHandler(
    private val portal: PortalSession
) : (Response) -> Unit {
    override fun invoke(res: Response) {
        portal.onSmsRequest(res)
    }
}
