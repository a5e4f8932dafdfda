/*
 * Zero-argument callback that dismisses the leave-table dialog with animation, same as
 * LeaveTableDialogFragmentInit1.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.LeaveTableDialog

class LeaveTableDialogFragmentInit3(private val receiver: LeaveTableDialog) : Function0<Unit> {
    override fun invoke() {
        (receiver as LeaveTableDialog).dismissWithAnimation()
    }
}
