package com.fenbeza.model.lobby

import com.fenbeza.ui.AccountInfoPacket
import com.fenbeza.ui.TourNotificationManager

class TourNotificationCallback(
  private val receiver: TourNotificationManager
) : Function1<AccountInfoPacket, Unit> {
  /**
   * Adapts TourNotificationManager.handleNotification to a function type for callback use.
   */
  override fun invoke(p1: AccountInfoPacket) {
    TourNotificationManager.handleNotification(receiver, p1)
  }
}
