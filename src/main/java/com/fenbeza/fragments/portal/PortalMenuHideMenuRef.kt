/*
 * No-argument callback that asks the bound PortalMenuFragment to animate its menu out.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalMenuFragment

internal class PortalMenuHideMenuRef(private val fragment: PortalMenuFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.animateMenuOut()
    }
}
