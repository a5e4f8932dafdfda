/*
 * Point-provider callback that forwards each response to the session's handleNewPage.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.PortalSession

class NewPageResponseHandler(
    private val portal: PortalSession
) : (PointProvider) -> Unit {
    override fun invoke(res: PointProvider) {
        portal.handleNewPage(res)
    }
}
