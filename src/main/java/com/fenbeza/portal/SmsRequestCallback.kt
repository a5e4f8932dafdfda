/*
 * Opens the done or failure page from an SMS spec, depending on the response flag.
 */
package com.fenbeza.portal

import com.fenbeza.ui.FlagSpec
import com.fenbeza.ui.PointProvider
import com.fenbeza.ui.PortalSession
import com.fenbeza.ui.SmsSpec

class SmsRequestCallback(
    private val portal: PortalSession,
    private val resp: SmsSpec
) : (Int, String, PointProvider) -> Unit {
    override fun invoke(p1: Int, p2: String, response: PointProvider) {
        // A response that is not a FlagSpec throws ClassCastException; both branches pass the
        // current page size.
        if ((response as FlagSpec).flag) {
            portal.openPage(resp.doneActionUrl, portal.currentPage.size)
        } else {
            portal.openPage(resp.failureActionUrl, portal.currentPage.size)
        }
    }
}
