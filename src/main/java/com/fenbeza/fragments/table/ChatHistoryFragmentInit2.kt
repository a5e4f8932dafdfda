/*
 * Zero-argument callback bound to one ChatHistoryFragment; each call sends the input that getInput
 * returns at that moment.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.ChatHistoryFragment
import kotlin.jvm.internal.Lambda

class ChatHistoryFragmentInit2(private val receiver: ChatHistoryFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ChatHistoryFragment.sendMessage(receiver, ChatHistoryFragment.getInput(receiver))
    }
}
