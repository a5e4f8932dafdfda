package com.fenbeza.controller

import com.fenbeza.ui.ScreenEngine
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-argument reference bound to the given engine; each call flushes that engine's pending
 * events.
 */
class TickReference(engine: ScreenEngine) : FunctionReference(0, engine), () -> Unit {
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(ScreenEngine::class.java)

    override fun getName(): String = "tick"

    override fun getSignature(): String = "tick()V"

    override operator fun invoke() {
        ScreenEngine.flushEvents(this.receiver as ScreenEngine)
    }
}
