/*
 * Single shared Runnable that does nothing, for callers that need an end action but have none.
 */
package com.fenbeza.ui;

/**
 * No-op {@link Runnable} implementation.
 */
final class NoOpRunnable4 implements Runnable {
	
	static final Runnable NOOP = new NoOpRunnable4();

	private NoOpRunnable4() { }
	
	@Override
	public final void run() { }
}
