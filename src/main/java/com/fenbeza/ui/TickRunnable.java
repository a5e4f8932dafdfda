/*
 * Redraws the timer and re-posts itself every 200 ms of uptime until wall-clock time reaches the
 * timer's end time.
 */
package com.fenbeza.ui;

import android.os.SystemClock;

public final class TickRunnable implements Runnable {
	final TimerDrawable timer;

	TickRunnable(TimerDrawable timer) {
		super();
		this.timer = timer;
	}

	public final void run() {
		timer.invalidateSelf();
		if (System.currentTimeMillis() < TimerDrawable.getEndTime(timer)) {
			timer.scheduleSelf(this, SystemClock.uptimeMillis() + 200);
		}
	}
}
