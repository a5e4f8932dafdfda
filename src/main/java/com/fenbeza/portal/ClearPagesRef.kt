/*
 * Callable that passes its string argument to the session's removePages.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PortalSession

class ClearPagesRef(
    private val portal: PortalSession
) : (String) -> Unit {
    override fun invoke(fr: String) {
        portal.removePages(fr)
    }
}
