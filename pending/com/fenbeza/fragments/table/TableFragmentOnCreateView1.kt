package com.fenbeza.fragments.table

import com.fenbeza.ui.TableFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Takes two floats to fit a two-float callback; name, owner and signature identify
 * onTableZoomChanged for reflection.
 */
class TableFragmentOnCreateView1(fragment: TableFragment) : FunctionReference(2, fragment), (Float, Float) -> Unit {

    override val name: String
        get() = "onTableZoomChanged"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TableFragment::class.java)

    override fun getSignature(): String = "onTableZoomChanged(FF)V"

    override fun invoke(p1: Float, p2: Float) {
        TableFragment.onTableZoomChanged()
    }
}
