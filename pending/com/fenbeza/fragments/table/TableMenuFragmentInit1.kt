package com.fenbeza.fragments.table

import com.fenbeza.ui.TableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-argument reference bound to one menu fragment; each invocation calls onDetachClick on that
 * same instance.
 */
class TableMenuFragmentInit1(fragment: TableMenuFragment) : FunctionReference(0, fragment), () -> Unit {

    override val name: String
        get() = "onDetachClick"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableMenuFragment::class.java)

    override fun getSignature(): String = "onDetachClick()V"

    override fun invoke() {
        (receiver as TableMenuFragment).onDetachClick()
    }
}
