/*
 * One animation step for FadeDrawable: sets fadeAlpha from elapsed time, capped at 255, then
 * invalidates so draw runs again.
 */
package com.fenbeza.ui;

final class FadeTicker implements Runnable {
  final FadeDrawable owner;

  FadeTicker(FadeDrawable ov) {
    owner = ov;
  }

  @Override
  public final void run() {
    // With duration 500 ms and 250 ms elapsed, 250 * 255 / 500 gives 127.
    owner.fadeAlpha = (int) ((System.currentTimeMillis() - owner.startTime) * 255 / owner.duration);
    if (owner.fadeAlpha > 255) {
      owner.fadeAlpha = 255;
    }

    owner.invalidateSelf();
  }
}
