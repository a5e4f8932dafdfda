package com.fenbeza.fragments.table

import com.fenbeza.ui.TourRebuyRequest
import com.fenbeza.ui.TourRebuyResult
import com.fenbeza.ui.TourTableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Three-argument callback; the target receives only the result and the error.
 */
internal class RebuyRequestReference(
    receiver: TourTableMenuFragment
) : FunctionReference(3, receiver), (TourRebuyRequest, TourRebuyResult?, Exception?) -> Unit {
    /**
     * p1, the original request, is dropped. Either p2 or p3 is expected to carry the outcome.
     */
    override fun invoke(p1: TourRebuyRequest, p2: TourRebuyResult?, p3: Exception?) {
        (this.receiver as TourTableMenuFragment).onRebuyRequestResult(p2, p3)
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TourTableMenuFragment::class.java)
    }

    override fun getName(): String {
        return "onRebuyRequestResult"
    }

    /**
     * The name and descriptor identify onRebuyRequestResult for reflection and reference equality.
     */
    override fun getSignature(): String {
        return "onRebuyRequestResult(Lcom/fenbeza/protocol/data/TourRebuyRequest;Lcom/fenbeza/protocol/data/TourRebuyResult;Ljava/lang/Exception;)V"
    }
}
