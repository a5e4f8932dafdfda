/*
 * One-argument callback that passes the received string straight to the bound
 * PortalRightSideFragment's setContent, returning nothing.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalRightSideFragment

internal class PortalRightSideContentRef(private val fragment: PortalRightSideFragment) : Function1<String, Unit> {
    
    override fun invoke(content: String) {
        fragment.setContent(content)
    }
}
