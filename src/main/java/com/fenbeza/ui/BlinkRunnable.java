/*
 * Flips the owner's blink phase, redraws it, and re-posts itself one second later while the owner
 * is blinking.
 */
package com.fenbeza.ui;

import android.os.SystemClock;

final class BlinkRunnable implements Runnable {
	final CachedBlinkDrawable owner;

	BlinkRunnable(CachedBlinkDrawable owner) {
		super();
		this.owner = owner;
	}

	public final void run() {
		owner.blinkOn = !owner.blinkOn;
		owner.invalidateSelf();
		if (owner.blinking)
			owner.scheduleSelf(this, SystemClock.uptimeMillis() + 1000);
	}
}
