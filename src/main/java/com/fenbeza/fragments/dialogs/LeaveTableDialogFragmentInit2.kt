/*
 * Callback that calls onConfirm on the parent, which must implement ActionListener or the cast
 * throws, then animates the dialog away.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ActionListener
import com.fenbeza.ui.LeaveTableDialog

class LeaveTableDialogFragmentInit2(private val receiver: LeaveTableDialog) : Function0<Unit> {
    override fun invoke() {
        (((receiver) as LeaveTableDialog).parentFragment as ActionListener).onConfirm()
        (receiver as LeaveTableDialog).dismissWithAnimation()
    }
}
