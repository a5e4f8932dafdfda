package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ErrorDialogFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

/**
 * Bound, zero-argument reference to onBackPressed. invoke casts receiver back, so it must be an
 * ErrorDialogFragment.
 */
class ErrorDialogFragmentApplyConfiguration1(receiver : ErrorDialogFragment): FunctionReference(0, receiver), Function0<Unit> {
    override fun getOwner() = Reflection.getOrCreateKotlinClass(ErrorDialogFragment::class.java)

    override fun getName() = "onBackPressed"

    override fun getSignature() = "onBackPressed()V"

    override fun invoke() {
        (this.receiver as ErrorDialogFragment).onBackPressed()
    }
}
