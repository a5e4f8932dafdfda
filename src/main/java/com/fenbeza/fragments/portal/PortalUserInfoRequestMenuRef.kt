/*
 * No-argument callback that calls showMenu on the bound PortalUserInfoFragment each time it is
 * invoked.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalUserInfoFragment

internal class PortalUserInfoRequestMenuRef(private val fragment: PortalUserInfoFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.showMenu()
    }
}
