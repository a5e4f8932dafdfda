package com.fenbeza.fragments.table

import com.fenbeza.ui.InGetTournamentDigestCommand
import com.fenbeza.ui.TourTableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound one-argument reference to onTournamentDigest. The resume variant targets the same method
 * with the same name and signature.
 */
internal class TourDigestOnPauseReference(
    receiver: TourTableMenuFragment
) : FunctionReference(1, receiver), (InGetTournamentDigestCommand) -> Unit {
    override fun invoke(p1: InGetTournamentDigestCommand) {
        (this.receiver as TourTableMenuFragment).onTournamentDigest(p1)
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TourTableMenuFragment::class.java)
    }

    override fun getName(): String {
        return "onTournamentDigest"
    }

    /**
     * The descriptor must match the parameter type of onTournamentDigest, or reflective lookups
     * fail.
     */
    override fun getSignature(): String {
        return "onTournamentDigest(Lcom/fenbeza/protocol/in/InGetTournamentDigestCommand;)V"
    }
}
