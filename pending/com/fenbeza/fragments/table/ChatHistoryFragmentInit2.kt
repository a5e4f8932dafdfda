package com.fenbeza.fragments.table

import android.widget.TextView
import com.fenbeza.ui.ChatHistoryFragment
import kotlin.jvm.internal.Lambda

class ChatHistoryFragmentInit2(private val receiver: ChatHistoryFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The cast throws if the fragment's input is not a TextView.
        receiver.sendMessage(receiver.input as TextView)
    }
}
