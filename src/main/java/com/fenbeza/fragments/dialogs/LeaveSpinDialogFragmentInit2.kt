/*
 * Callback that first calls onConfirm on the dialog's parent, which must implement ConfirmListener
 * or the cast throws, then dismisses the dialog.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ConfirmListener
import com.fenbeza.ui.LeaveSpinDialogFragment

class LeaveSpinDialogFragmentInit2(private val receiver: LeaveSpinDialogFragment) : Function0<Unit> {
    override fun invoke() {
        (((this.receiver) as LeaveSpinDialogFragment).parentFragment as ConfirmListener).onConfirm()
        (this.receiver as LeaveSpinDialogFragment).dismissDialog()
    }
}
