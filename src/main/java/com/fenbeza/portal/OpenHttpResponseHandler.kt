/*
 * Point-provider callback that forwards each response to the session's handleOpenHttp.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.PortalSession

class OpenHttpResponseHandler(
    private val portal: PortalSession
) : (PointProvider) -> Unit {
    override fun invoke(res: PointProvider) {
        portal.handleOpenHttp(res)
    }
}
