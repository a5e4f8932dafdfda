/*
 * No-argument callback that runs onLoop on the bound PortalRightSideFragment, the same call
 * PortalRightSidePauseRef makes.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalRightSideFragment

internal class PortalRightSideResumeRef(private val fragment: PortalRightSideFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.onLoop()
    }
}
