package com.fenbeza.ui;

/**
 * Wraps ActionPanel.updateSmallChat for one listener so it can run as a Runnable.
 */
final class TurnsPanelRunnable implements Runnable {

  final ActionPanel listener;

  @Override
  public final void run() {
    this.listener.updateSmallChat();
  }

  TurnsPanelRunnable(ActionPanel timerListener) {
    this.listener = timerListener;
  }
}
