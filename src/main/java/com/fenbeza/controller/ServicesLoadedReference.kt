/*
 * Function-reference object bound to a GameUrlsLoader that takes one DictionaryPacket. Reflection
 * reports GameUrlsLoader as owner and onCommand with the listed signature as the name, while
 * invoking it calls onServicesLoaded with the packet.
 */
package com.fenbeza.controller

import com.fenbeza.ui.DictionaryPacket
import com.fenbeza.ui.GameUrlsLoader
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * FunctionReference keeps the loader as its receiver, and the arity of 1 matches invoke's single
 * parameter.
 */
class ServicesLoadedReference(loader: GameUrlsLoader) : FunctionReference(1, loader), (DictionaryPacket) -> Any? {
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(GameUrlsLoader::class.java)

    override val name: String get() = "onCommand"

    override fun getSignature(): String =
            "onCommand(Lcom/fenbeza/protocol/in/InGetServiceUrlsCommand;)V"

    override operator fun invoke(p0: DictionaryPacket) {
        (this.receiver as GameUrlsLoader).onServicesLoaded(p0)
    }
}
