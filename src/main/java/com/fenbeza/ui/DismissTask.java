/*
 * Adapts a Kotlin Function0 to Runnable: run invokes the function and discards whatever it
 * returns.
 */
package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;

public final class DismissTask implements Runnable {

	private final Function0 task;

	public DismissTask(final Function0 task1) {
		this.task = task1;
	}

	@Override
	public final void run() {
		this.task.invoke();
	}
}
