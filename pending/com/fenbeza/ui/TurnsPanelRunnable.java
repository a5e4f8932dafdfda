package com.fenbeza.ui;

/**
 * Wraps TableTimerListener.updateSmallChat for one listener so it can run as a Runnable.
 */
final class TurnsPanelRunnable implements Runnable {

  final TableTimerListener listener;

  @Override
  public final void run() {
    TableTimerListener.updateSmallChat(this.listener);
  }

  TurnsPanelRunnable(TableTimerListener timerListener) {
    this.listener = timerListener;
  }
}
