package com.fenbeza.fragments.table

import com.fenbeza.ui.ChatFragment

/**
 * Zero-argument reference bound to one ChatFragment; each invocation calls onDone on that
 * same instance.
 */
class ChatFragmentInit1(private val receiver: ChatFragment) : () -> Unit {
    override fun invoke() {
        (receiver as ChatFragment).onDone()
    }
}
