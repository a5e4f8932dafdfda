/*
 * Callable that passes a title string to the session's updateTabs.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PortalSession

class RefreshTitleRef(
    private val portal: PortalSession
) : (String) -> Unit {
    override fun invoke(title: String) {
        portal.updateTabs(title)
    }
}
