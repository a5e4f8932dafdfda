/*
 * Zero-argument callback that hides the install-disabled dialog with its animation when invoked.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.InstallDisabledDialog

class InstallDisabledFragmentInit2(private val receiver: InstallDisabledDialog) : Function0<Unit> {
    override fun invoke() {
        (this.receiver as InstallDisabledDialog).hideAnimated()
    }
}
