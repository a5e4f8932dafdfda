package com.fenbeza.fragments.table

import com.fenbeza.ui.TourResultWithRematchFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to onFinishClick with arity 0. The receiver is stored by the base class and cast
 * back on each call.
 */
internal class FinishClickReference(
    receiver: TourResultWithRematchFragment
) : FunctionReference(0, receiver), () -> Unit {
    override fun invoke() {
        (this.receiver as TourResultWithRematchFragment).onFinishClick()
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TourResultWithRematchFragment::class.java)
    }

    /**
     * The name and JVM signature must match onFinishClick for reflection and reference equality;
     * "()V" means no arguments and no result.
     */
    override fun getName(): String {
        return "onFinishClick"
    }

    override fun getSignature(): String {
        return "onFinishClick()V"
    }
}
