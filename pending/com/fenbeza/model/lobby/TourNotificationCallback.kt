package com.fenbeza.model.lobby

import com.fenbeza.ui.InTournamentNotificationCommand
import com.fenbeza.ui.TourNotificationManager

class TourNotificationCallback(
  private val receiver: TourNotificationManager
) : Function1<InTournamentNotificationCommand, Unit> {
  /**
   * Adapts TourNotificationManager.onTournamentNotification to a function type for callback use.
   */
  override fun invoke(p1: InTournamentNotificationCommand) {
    receiver.onTournamentNotification(p1)
  }
}
