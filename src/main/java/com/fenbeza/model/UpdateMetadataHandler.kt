package com.fenbeza.model

import com.fenbeza.ui.AccountMetadataPacket
import com.fenbeza.ui.ClientSession

internal class UpdateMetadataHandler(
  private val receiver: ClientSession
) : Function1<AccountMetadataPacket, Unit> {
  /**
   * Adapts ClientSession.onBalanceUpdate to a function type for callback use.
   */
  override fun invoke(p1: AccountMetadataPacket) {
    ClientSession.onBalanceUpdate(receiver, p1)
  }
}
