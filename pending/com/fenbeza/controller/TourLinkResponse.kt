package com.fenbeza.controller

import com.fenbeza.ui.AppLink
import com.fenbeza.ui.LoadResult
import com.fenbeza.ui.SatelliteId
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound three-argument reference; the AppLink passed in is the receiver that every call is
 * forwarded to.
 */
class TourLinkResponse(appLink: AppLink) : FunctionReference(3, appLink), (SatelliteId, LoadResult?, Exception?) -> Unit {
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(AppLink::class.java)

    override fun getName(): String = "onTournamentResponse"

    override fun getSignature(): String =
            "onTournamentResponse(Lcom/fenbeza/protocol/data/TableIdentifier;Lcom/fenbeza/protocol/data/tour/Tournament;Ljava/lang/Exception;)V"

    /**
     * Result and error are both nullable and are passed on unchanged for onTournamentResponse to
     * handle.
     */
    override operator fun invoke(p0: SatelliteId, p1: LoadResult?, p2: Exception?) {
        AppLink.onTournamentResponse(this.receiver as AppLink, p0, p1, p2)
    }
}
