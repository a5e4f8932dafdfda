package com.fenbeza.fragments.table

import com.fenbeza.ui.TableMenuFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-argument reference bound to one menu fragment; each invocation calls onBackPressed on that
 * same instance.
 */
class TableMenuFragmentInit5(fragment: TableMenuFragment) : FunctionReference(0, fragment), () -> Unit {

    override val name: String
        get() = "onBackPressed"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableMenuFragment::class.java)

    override fun getSignature(): String = "onBackPressed()V"

    override fun invoke() {
        (receiver as TableMenuFragment).onBackPressed()
    }
}
