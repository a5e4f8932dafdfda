package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.LeaveTableDialog
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

/**
 * Bound, zero-argument reference. invoke casts receiver back, so it must be a LeaveTableDialog.
 */
class LeaveTableDialogFragmentInit1(receiver : LeaveTableDialog): FunctionReference(0, receiver), Function0<Unit> {
    override fun getOwner() = Reflection.getOrCreateKotlinClass(LeaveTableDialog::class.java)

    override fun getName() = "close"

    override fun getSignature() = "close\$MoPoClub_release()V"

    override fun invoke() {
        (this.receiver as LeaveTableDialog).dismissWithAnimation()
    }
}
