package com.fenbeza.controller

import com.fenbeza.ui.FocusScreenTransition
import com.fenbeza.ui.HideSidebarBinder
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class OptionsResponseReference(transition: FocusScreenTransition) : FunctionReference(0, transition), () -> Unit {
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(FocusScreenTransition::class.java)

    override fun getName(): String = "optionsResponseReceived"

    override fun getSignature(): String = "optionsResponseReceived()V"

    override operator fun invoke() {
        with(receiver as FocusScreenTransition) {
            // Set before complete() so the flag is already in place while completion runs.
            skipFocus = true
            complete()
            // Hides the sidebar of whichever screen is current once completion has run.
            controller.ui.screens.current().sidebar().bind(HideSidebarBinder)
        }
    }
}
