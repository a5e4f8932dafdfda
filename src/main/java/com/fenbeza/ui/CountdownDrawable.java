/*
 * Shows the time left until a wall-clock end time as text, refreshed by a CountdownTicker;
 * startCountdown runs the first tick at once, and stop sets endTime to -1 so the next tick blanks
 * the text.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

public final class CountdownDrawable extends TextDrawable {
  long endTime;
  private final Runnable ticker = new CountdownTicker(this);

  private CountdownDrawable(CountdownDrawable source) {
    super(source);
    this.endTime = source.endTime;
  }

  public CountdownDrawable() {
  }

  public final CountdownDrawable duplicate() {
    return new CountdownDrawable(this);
  }

  public final void startCountdown(long end) {
    this.endTime = end;
    this.ticker.run();
  }

  public final void stop() {
    this.endTime = -1L;
  }

  public final Drawable mutate() {
    return this.duplicate();
  }

  public final TextDrawable copy() {
    return this.duplicate();
  }
}
