package com.fenbeza.controller

import com.fenbeza.ui.ScreenEngine
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-argument reference bound to the given engine; each call runs that engine's handleBack.
 */
class HandleInactiveAppReference(engine: ScreenEngine) : FunctionReference(0, engine), () -> Unit {
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(ScreenEngine::class.java)

    override fun getName(): String = "handleInactiveApp"

    override fun getSignature(): String = "handleInactiveApp()V"

    override operator fun invoke() {
        ScreenEngine.handleBack(this.receiver as ScreenEngine)
    }
}
