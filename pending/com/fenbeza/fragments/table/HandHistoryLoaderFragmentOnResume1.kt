package com.fenbeza.fragments.table

import com.fenbeza.ui.HandHistory
import com.fenbeza.ui.HandHistoryLoaderFragment
import com.fenbeza.ui.HandHistoryRequest
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Three-argument callback bound to one fragment; the arity 3 given to the base matches invoke's
 * parameter count.
 */
class HandHistoryLoaderFragmentOnResume1(fragment: HandHistoryLoaderFragment) : FunctionReference(3, fragment), (HandHistoryRequest, HandHistory?, Exception?) -> Unit {

    override val name: String
        get() = "onHandHistoryLoad"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(HandHistoryLoaderFragment::class.java)

    override fun getSignature(): String = "onHandHistoryLoad(Lcom/fenbeza/protocol/data/HandHistoryRequest;Lcom/fenbeza/protocol/data/HandHistory;Ljava/lang/Exception;)V"

    /**
     * The request p1 is dropped; only history and error are forwarded, and either may be null.
     */
    override fun invoke(p1: HandHistoryRequest, p2: HandHistory?, p3: Exception?) {
        (receiver as HandHistoryLoaderFragment).onHandHistoryLoad(p2, p3)
    }
}
