/*
 * One-argument callback that forwards the received URI string unchanged to the bound
 * PortalUserInfoFragment's openMenu.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalUserInfoFragment

internal class PortalUserInfoMenuLoadRef(private val fragment: PortalUserInfoFragment) : Function1<String, Unit> {
    
    override fun invoke(uri: String) {
        fragment.openMenu(uri)
    }
}
