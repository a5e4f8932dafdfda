package com.fenbeza.model

import com.fenbeza.ui.BytesPacket
import com.fenbeza.ui.ClientSession

internal class CheckMessagesResultHandler(
  private val receiver: ClientSession
) : (BytesPacket) -> Unit {
  /**
   * Adapts ClientSession.onMessageStatus to a function type for callback use.
   */
  override fun invoke(p1: BytesPacket) {
    ClientSession.onMessageStatus(receiver, p1)
  }
}
