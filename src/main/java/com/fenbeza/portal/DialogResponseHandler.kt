/*
 * Point-provider callback that passes each response straight to the portal session's handleDialog.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.PortalSession

class DialogResponseHandler(
    private val portal: PortalSession
) : (PointProvider) -> Unit {
    override fun invoke(res: PointProvider) {
        portal.handleDialog(res)
    }
}
