package com.fenbeza.fragments.table

import com.fenbeza.ui.AccountMetadata
import com.fenbeza.ui.NextTableFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Three-argument callback bound to one NextTableFragment; arity 3 matches invoke's parameters.
 */
class NextTableFragmentShowNextBuyinDialog2(fragment: NextTableFragment) : FunctionReference(3, fragment), (Unit, AccountMetadata?, Exception?) -> Unit {

    override val name: String
        get() = "onMoneyUpdated"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(NextTableFragment::class.java)

    override fun getSignature(): String = "onMoneyUpdated(Lkotlin/Unit;Lcom/fenbeza/protocol/data/AccountMetadata;Ljava/lang/Exception;)V"

    /**
     * The Unit argument carries nothing and is dropped; metadata and error pass on as given, both
     * nullable.
     */
    override fun invoke(p1: Unit, p2: AccountMetadata?, p3: Exception?) {
        (receiver as NextTableFragment).onMoneyUpdated(p2, p3)
    }
}
