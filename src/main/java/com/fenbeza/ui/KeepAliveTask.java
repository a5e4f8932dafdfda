/*
 * Run from ClientSession's loop action, it sends a status request at most once per 120 seconds
 * while a login is set and the session is connected, skipping the send while an unread support
 * message is flagged.
 */
package com.fenbeza.ui;

import org.jetbrains.annotations.NotNull;

public final class KeepAliveTask implements Runnable {
  private final CheckTimer timer;
  final ClientSession session;

  public KeepAliveTask(@NotNull ClientSession session) {
    this.session = session;
    PrivateCtorMarker companion = CheckTimer.companion;
    timer = new CheckTimer(120000L);
  }

  @Override
  public final void run() {
    if (ViewUtils.isNotEmpty(this.session.userLogin) && this.timer.isExpired() && ClientSession.getEngine(this.session).sessionController.isConnected() && ViewUtils.isNotEmpty(this.session.userLogin)) {
      if (!ClientSession.hasNewMessage(this.session)) {
        ClientSession.sendStatusRequest(this.session);
      }

      // The timer restarts even when the send was skipped, so the next check waits a full 120000
      // ms.
      this.timer.start();
    }

  }
}
