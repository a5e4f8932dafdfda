/*
 * Function object that forwards each action URL to the session's handleAction.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PortalSession

class AppActionRef(
    private val portal: PortalSession
) : (String) -> Unit {
    override fun invoke(url: String) {
        portal.handleAction(url)
    }
}
