/*
 * No-argument callback that asks the bound PortalUserInfoFragment's session to reload the page
 * named "tournamentTickets".
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalUserInfoFragment

internal class PortalUserInfoInitLambda(private val fragment: PortalUserInfoFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.session.reloadPage("tournamentTickets")
    }
}
