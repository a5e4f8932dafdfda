/*
 * Pulses a MaskedBitmapDrawable's alpha in steps of 4, passing each value to owner.setAlpha and
 * rescheduling itself every 40 ms until the owner unschedules it.
 */
package com.fenbeza.ui;

import android.os.SystemClock;

final class AlphaPulseRunnable implements Runnable {
  final int minAlpha;
  final int alphaStep;
  int alpha;
  boolean rising;
  final MaskedBitmapDrawable owner;

  AlphaPulseRunnable(final MaskedBitmapDrawable maskedBitmapDrawable) {
    super();
    this.owner = maskedBitmapDrawable;
    this.minAlpha = 127;
    this.alphaStep = 4;
    this.alpha = 127;
  }

  public final void run() {
    // While rising is false, alpha climbs: 127 reaches 255 after 32 ticks. It then falls until it
    // drops below 127.
    if (!this.rising) {
      this.alpha += this.alphaStep;
      if (this.alpha >= 255) {
        this.alpha = 255;
        this.rising = true;
      }
    } else {
      this.alpha -= this.alphaStep;
      if (this.alpha < this.minAlpha) {
        this.rising = false;
      }
    }

    this.owner.setAlpha(this.alpha);
    this.owner.scheduleSelf(this, SystemClock.uptimeMillis() + 40L);
  }
}
