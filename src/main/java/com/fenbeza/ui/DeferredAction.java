/*
 * Runs a callback now if ready is set; otherwise stores it, replacing any previously stored one.
 */
package com.fenbeza.ui;

final public class DeferredAction
{
	public boolean ready;

	public Runnable pending;

	public final void whenReady(Runnable callback)
	{
		if (this.ready)
		{
			callback.run();
		}
		else
		{
			this.pending = callback;
		}

	}
}
