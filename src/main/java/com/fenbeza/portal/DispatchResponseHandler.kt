/*
 * Adapts a three-argument response callback to the session's handleResponse.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.PortalSession

class DispatchResponseHandler(
    private val portal: PortalSession
) : (Int, String, PointProvider) -> Unit {
    /**
     * The Int and String arguments are dropped; only the response reaches the session.
     */
    override fun invoke(p1: Int, p2: String, res: PointProvider) {
        portal.handleResponse(res)
    }
}
