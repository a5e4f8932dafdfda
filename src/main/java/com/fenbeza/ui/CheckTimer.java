package com.fenbeza.ui;

public final class CheckTimer {
	public static final PrivateCtorMarker companion = new PrivateCtorMarker((byte) 0);
	public boolean running;
	public long startTime;
	public long timeoutMillis;

	{
		timeoutMillis = 3000; // 3 secs
	}

	public CheckTimer() {
	}

	/**
	 * @param millis Milliseconds (1000 == 1 second)
	 */
	public CheckTimer(final long millis) {
		timeoutMillis = millis;
	}

	/** Start or restart timer */
	public void start() {
		startTime = System.currentTimeMillis();
		running = true;
	}

	public boolean isExpired() {
		return System.currentTimeMillis() - startTime > timeoutMillis;
	}

	/** Expired since a start; false while never started or stopped (running cleared) */
	public boolean hasElapsed() {
		return running && isExpired();
	}
}
