/*
 * Point-provider callback that passes each response to the session's onSmsRequest.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.PortalSession

class SmsRequestHandler(
    private val portal: PortalSession
) : (PointProvider) -> Unit {
    override fun invoke(res: PointProvider) {
        portal.onSmsRequest(res)
    }
}
