package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.InstallDisabledDialog
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

class InstallDisabledFragmentInit2(receiver : InstallDisabledDialog): FunctionReference(0, receiver), Function0<Unit> {
    override fun getOwner() = Reflection.getOrCreateKotlinClass(InstallDisabledDialog::class.java)

    override fun getName() = "onCancel"

    /**
     * The suffix after the dollar sign is the module name that Kotlin appends to an internal
     * member's JVM name.
     */
    override fun getSignature() = "onCancel\$MoPoClub_release()V"

    override fun invoke() {
        (this.receiver as InstallDisabledDialog).hideAnimated()
    }
}
