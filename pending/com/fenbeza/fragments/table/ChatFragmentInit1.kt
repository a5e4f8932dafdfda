package com.fenbeza.fragments.table

import com.fenbeza.ui.ChatFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-argument reference bound to one ChatFragment; each invocation calls onBackPressed on that
 * same instance.
 */
class ChatFragmentInit1(fragment: ChatFragment) : FunctionReference(0, fragment), () -> Unit {

    override val name: String
        get() = "onBackPressed"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ChatFragment::class.java)

    override fun getSignature(): String = "onBackPressed()V"

    override fun invoke() {
        (receiver as ChatFragment).onBackPressed()
    }
}
