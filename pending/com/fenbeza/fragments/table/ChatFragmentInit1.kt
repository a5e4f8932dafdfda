package com.fenbeza.fragments.table

import com.fenbeza.ui.ChatFragment

/**
 * Zero-argument reference bound to one ChatFragment; each invocation calls onBackPressed on that
 * same instance.
 */
class ChatFragmentInit1(private val receiver: ChatFragment) : () -> Unit {
    override fun invoke() {
        (receiver as ChatFragment).onBackPressed()
    }
}
