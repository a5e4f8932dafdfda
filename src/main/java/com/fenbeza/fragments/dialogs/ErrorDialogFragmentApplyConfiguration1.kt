package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ErrorDialogFragment

/**
 * Bound, zero-argument reference to the dialog's back handling (onDone).
 */
class ErrorDialogFragmentApplyConfiguration1(private val receiver : ErrorDialogFragment): Function0<Unit> {
    override fun invoke() {
        receiver.onDone()
    }
}
