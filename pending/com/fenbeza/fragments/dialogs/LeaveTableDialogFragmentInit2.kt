package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ActionListener
import com.fenbeza.ui.LeaveTableDialog
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

class LeaveTableDialogFragmentInit2(receiver : LeaveTableDialog): FunctionReference(0, receiver), Function0<Unit> {
    override fun getOwner() = Reflection.getOrCreateKotlinClass(LeaveTableDialog::class.java)

    override fun getName() = "onYesClick"

    override fun getSignature() = "onYesClick\$MoPoClub_release()V"

    /**
     * The parent is notified before dismissal. If the parent is not an ActionListener, the cast
     * throws and dismissWithAnimation never runs.
     */
    override fun invoke() {
        (((this.receiver) as LeaveTableDialog).parentFragment as ActionListener).onConfirm()
        (this.receiver as LeaveTableDialog).dismissWithAnimation()
    }
}
