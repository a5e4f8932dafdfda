package com.fenbeza.ui;

import org.jetbrains.annotations.NotNull;

public final class KeepAliveTask implements Runnable {
  private final Stopwatch timer;
  final ClientSession session;

  public KeepAliveTask(@NotNull ClientSession session) {
    this.session = session;
    StopwatchCompanion companion = Stopwatch.companion;
    // 120000 ms sets a two-minute gap between status requests.
    timer = new Stopwatch(120000L);
  }

  @Override
  public final void run() {
    if (DrawableUtils.isNotEmpty(this.session.userLogin) && this.timer.isExpired() && ClientSession.getEngine(this.session).sessionController.isConnected() && DrawableUtils.isNotEmpty(this.session.userLogin)) {
      // An unread message skips the ping, yet the timer still restarts.
      if (!ClientSession.hasNewMessage(this.session)) {
        ClientSession.sendStatusRequest(this.session);
      }

      this.timer.reset();
    }

  }
}
