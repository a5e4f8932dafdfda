package com.fenbeza.controller

import com.fenbeza.ui.DictionaryPacket
import com.fenbeza.ui.ServicesMapLoader
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Same behaviour as ServicesLoadedReference: each packet goes to the bound loader's
 * onServicesLoaded.
 */
class ServicesDisposeReference(loader: ServicesMapLoader) : FunctionReference(1, loader), (DictionaryPacket) -> Unit {
    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(ServicesMapLoader::class.java)

    override fun getName(): String = "onCommand"

    override fun getSignature(): String =
            "onCommand(Lcom/fenbeza/protocol/in/InGetServiceUrlsCommand;)V"

    override operator fun invoke(p0: DictionaryPacket) {
        (this.receiver as ServicesMapLoader).onServicesLoaded(p0)
    }
}
