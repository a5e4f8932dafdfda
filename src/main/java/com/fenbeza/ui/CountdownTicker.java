/*
 * Formats the remaining time as minutes and zero-padded seconds and reschedules itself every 500
 * ms until the end time has passed, then sets empty text and stops rescheduling.
 */
package com.fenbeza.ui;

import android.os.SystemClock;

final class CountdownTicker implements Runnable {
  final CountdownDrawable owner;

  CountdownTicker(CountdownDrawable countdownDrawable) {
    super();
    this.owner = countdownDrawable;
  }

  public final void run() {
    long timeLeft = this.owner.endTime - System.currentTimeMillis();
    if (timeLeft <= 0L) {
      this.owner.setText("");
    } else {
      // 125 000 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as "2:05".
      long seconds = timeLeft / 1000L;
      int minutes = (int)(seconds / 60L);
      String countdown = String.format("%d:%02d", new Object[] {
          Integer.valueOf(minutes), Integer.valueOf((int)(seconds - (long)(minutes * 60))) });
      this.owner.setText(countdown);
      this.owner.scheduleSelf(this, SystemClock.uptimeMillis() + 500L);
    }
  }
}
