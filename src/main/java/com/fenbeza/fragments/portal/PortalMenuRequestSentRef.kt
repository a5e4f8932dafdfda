/*
 * Like PortalMenuHideMenuRef, invoking this callback calls animateMenuOut on the bound
 * PortalMenuFragment.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalMenuFragment

internal class PortalMenuRequestSentRef(private val fragment: PortalMenuFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.animateMenuOut()
    }
}
