/*
 * Adapts PortalUserInfoFragment.updateInfo to a three-argument callback: the Unit first argument
 * is dropped, and the nullable config and exception pass through unchanged.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.NetworkConfig
import com.fenbeza.ui.PortalUserInfoFragment

internal class PortalUserInfoMetadataRef(private val fragment: PortalUserInfoFragment) : Function3<Unit, NetworkConfig?, Exception?, Unit> {
    
    override fun invoke(p1: Unit, metadata: NetworkConfig?, exception: Exception?) {
        fragment.updateInfo(metadata, exception)
    }
}
