/*
 * Callback that sets the dialog engine's environment mode to 2, then hides the install-disabled
 * dialog with animation.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.InstallDisabledDialog

class InstallDisabledFragmentInit3(private val receiver: InstallDisabledDialog) : Function0<Unit> {



    override fun invoke() {
        (this.receiver as InstallDisabledDialog).engine.environment.setMode(2)
        (this.receiver as InstallDisabledDialog).hideAnimated()
    }
}
