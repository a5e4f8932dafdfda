package com.fenbeza.model

import com.fenbeza.ui.BytesPacket
import com.fenbeza.ui.ClientSession
import com.fenbeza.ui.epq

internal class CheckMessagesResultHandler(
  private val receiver: ClientSession
) : epq<BytesPacket, Unit> {
  /**
   * Adapts ClientSession.onMessageStatus to a function type for callback use.
   */
  override fun a(p1: BytesPacket) {
    ClientSession.onMessageStatus(receiver, p1)
  }
}
