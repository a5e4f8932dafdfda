package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.InstallDisabledDialog
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

class InstallDisabledFragmentInit3(receiver : InstallDisabledDialog): FunctionReference(0, receiver), Function0<Unit> {
    override fun getOwner() = Reflection.getOrCreateKotlinClass(InstallDisabledDialog::class.java)

    override fun getName() = "onSettings"

    override fun getSignature() = "onSettings\$MoPoClub_release()V"

    /**
     * The mode is set before hideAnimated runs. Both calls go through the same bound receiver,
     * which must be an InstallDisabledDialog.
     */
    override fun invoke() {
        (this.receiver as InstallDisabledDialog).screenEngine.environment.setMode(2)
        (this.receiver as InstallDisabledDialog).hideAnimated()
    }
}
