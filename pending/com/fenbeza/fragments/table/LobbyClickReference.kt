package com.fenbeza.fragments.table

import com.fenbeza.ui.TourTableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to onLobbyClick with arity 0; the receiver is cast back on each call.
 */
internal class LobbyClickReference(
    receiver: TourTableMenuFragment
) : FunctionReference(0, receiver), () -> Unit {
    override fun invoke() {
        (this.receiver as TourTableMenuFragment).onLobbyClick()
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TourTableMenuFragment::class.java)
    }

    override fun getName(): String {
        return "onLobbyClick"
    }

    /**
     * Must stay in step with onLobbyClick: no arguments and no result.
     */
    override fun getSignature(): String {
        return "onLobbyClick()V"
    }
}
