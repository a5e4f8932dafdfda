/*
 * Callable that hands its string argument to the session's handleScroll.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PortalSession

class ForceScrollRef(
    private val portal: PortalSession
) : (String) -> Unit {
    override fun invoke(fr: String) {
        portal.handleScroll(fr)
    }
}
