package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ConfirmListener
import com.fenbeza.ui.LeaveSpinDialogFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

class LeaveSpinDialogFragmentInit2(receiver : LeaveSpinDialogFragment): FunctionReference(0, receiver), Function0<Unit> {
    override fun getOwner() = Reflection.getOrCreateKotlinClass(LeaveSpinDialogFragment::class.java)

    override fun getName() = "onYesClick"

    override fun getSignature() = "onYesClick\$MoPoClub_release()V"

    /**
     * The parent is notified before dismissal. If the parent is not a ConfirmListener, the cast
     * throws and dismissDialog never runs.
     */
    override fun invoke() {
        (((this.receiver) as LeaveSpinDialogFragment).parentFragment as ConfirmListener).onConfirm()
        (this.receiver as LeaveSpinDialogFragment).dismissDialog()
    }
}
