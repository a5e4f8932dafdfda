package com.fenbeza.fragments.portal

import com.fenbeza.ui.PortalUserInfoFragment
import kotlin.jvm.functions.Function1

/**
 * Passes the menu URI string unchanged to onMenuLoad.
 */
internal class PortalUserInfoMenuLoadRef(private val fragment: PortalUserInfoFragment) : Function1<String, Unit> {
    
    override fun invoke(uri: String) {
        fragment.openMenu(uri)
    }
}
