/*
 * Same shape and effect as PortalUserInfoMetadataRef: drops the Unit argument and hands the
 * nullable NetworkConfig and Exception to updateInfo.
 */
package com.fenbeza.fragments.portal

import com.fenbeza.ui.NetworkConfig
import com.fenbeza.ui.PortalUserInfoFragment

internal class PortalUserInfoResumeRef(private val fragment: PortalUserInfoFragment) : Function3<Unit, NetworkConfig?, Exception?, Unit> {
    
    override fun invoke(p1: Unit, metadata: NetworkConfig?, exception: Exception?) {
        fragment.updateInfo(metadata, exception)
    }
}
