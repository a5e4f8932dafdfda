/*
 * Runnable that hides one message view of an ActionsOverlayLayout by calling hideMessage with
 * false; KeyMatcher selects tasks by the int key, and ShowViewConsumer hides the task's view with
 * true.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.ActionsOverlayLayout;

/**
 * Task that hides a message view of ActionsOverlayLayout
 */
public final class DismissMessageTask implements Runnable {

	public final int key;
	public final View view;

	public DismissMessageTask(final ActionsOverlayLayout layout, final int key, final View messageView) {
		this.layout = layout;
		this.key = key;
		this.view = messageView;
	}

	@Override
	public final void run() {
		this.layout.hideMessage(this.view, false);
	}

	final ActionsOverlayLayout layout;
}
