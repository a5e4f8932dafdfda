package com.fenbeza.model

import com.fenbeza.ui.InCheckMessagesCommand
import com.fenbeza.ui.ClientSession

internal class CheckMessagesResultHandler(
  private val receiver: ClientSession
) : Function1<InCheckMessagesCommand, Unit> {
  /**
   * Adapts ClientSession.onCheckMessagesResult to a function type for callback use.
   */
  override fun invoke(p1: InCheckMessagesCommand) {
    receiver.onCheckMessagesResult(p1)
  }
}
