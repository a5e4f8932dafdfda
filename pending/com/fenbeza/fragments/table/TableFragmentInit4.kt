package com.fenbeza.fragments.table

import com.fenbeza.ui.TableFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-argument reference bound to one TableFragment; each invocation calls showMenu on that same
 * instance.
 */
class TableFragmentInit4(fragment: TableFragment) : FunctionReference(0, fragment), () -> Unit {

    override val name: String
        get() = "showMenu"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableFragment::class.java)

    override fun getSignature(): String = "showMenu()V"

    override fun invoke() {
        (receiver as TableFragment).showMenu()
    }
}
