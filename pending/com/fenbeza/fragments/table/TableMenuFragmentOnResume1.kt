package com.fenbeza.fragments.table

import com.fenbeza.ui.AccountMetadata
import com.fenbeza.ui.TableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class TableMenuFragmentOnResume1(fragment: TableMenuFragment) : FunctionReference(3, fragment), (Unit, AccountMetadata?, Exception?) -> Unit {

    override val name: String
        get() = "onMoneyUpdated"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableMenuFragment::class.java)

    override fun getSignature(): String = "onMoneyUpdated(Lkotlin/Unit;Lcom/fenbeza/protocol/data/AccountMetadata;Ljava/lang/Exception;)V"

    /**
     * The Unit argument carries no data and is dropped; metadata and error pass on unchanged, and
     * either may be null.
     */
    override fun invoke(p1: Unit, p2: AccountMetadata?, p3: Exception?) {
        (receiver as TableMenuFragment).onMoneyUpdated(p2, p3)
    }
}
