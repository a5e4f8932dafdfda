/*
 * No-argument callback that runs the bound PortalRightSideFragment's onLoop;
 * PortalRightSideResumeRef makes the identical call.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalRightSideFragment

internal class PortalRightSidePauseRef(private val fragment: PortalRightSideFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.onLoop()
    }
}
