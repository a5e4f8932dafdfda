/*
 * Zero-argument callback that dismisses the leave-spin dialog when invoked, with no other effect.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.LeaveSpinDialogFragment

class LeaveSpinDialogFragmentInit1(private val receiver: LeaveSpinDialogFragment) : Function0<Unit> {
    override fun invoke() {
        (this.receiver as LeaveSpinDialogFragment).dismissDialog()
    }
}
