package com.fenbeza.fragments.table

import com.fenbeza.ui.SpinTableFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Two-float callback bound to one SpinTableFragment, identified as onTableZoomChanged.
 */
class SpinTableFragmentOnCreateView1(fragment: SpinTableFragment) : FunctionReference(2, fragment), (Float, Float) -> Unit {

    override val name: String
        get() = "onTableZoomChanged"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(SpinTableFragment::class.java)

    override fun getSignature(): String = "onTableZoomChanged(FF)V"

    /**
     * Only the second float reaches onTableZoomChanged; the first is dropped, so argument order
     * matters.
     */
    override fun invoke(p1: Float, p2: Float) {
        (receiver as SpinTableFragment).onTableZoomChanged(p2)
    }
}
