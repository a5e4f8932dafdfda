package com.fenbeza.fragments.table

import com.fenbeza.ui.TableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class TableMenuFragmentInit3(fragment: TableMenuFragment) : FunctionReference(0, fragment), () -> Unit {

    override val name: String
        get() = "onRebuyClick"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableMenuFragment::class.java)

    /**
     * The $-suffixed name in the signature is the JVM form of an internal member onRebuyClick.
     */
    override fun getSignature(): String = "onRebuyClick\$MoPoClub_release()V"

    override fun invoke() {
        (receiver as TableMenuFragment).onRebuyClick()
    }
}
