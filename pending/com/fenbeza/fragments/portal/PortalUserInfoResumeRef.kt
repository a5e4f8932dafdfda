package com.fenbeza.fragments.portal

import com.fenbeza.ui.AccountMetadata
import com.fenbeza.ui.PortalUserInfoFragment
import kotlin.jvm.functions.Function3

/**
 * Same forwarding as PortalUserInfoMetadataRef: drops the Unit argument, passes metadata and
 * exception through.
 */
internal class PortalUserInfoResumeRef(private val fragment: PortalUserInfoFragment) : Function3<Unit, AccountMetadata?, Exception?, Unit> {
    
    override fun invoke(p1: Unit, metadata: AccountMetadata?, exception: Exception?) {
        fragment.updateInfo(metadata, exception)
    }
}
