/*
 * Consumer that casts its argument to DismissMessageTask and hides that task's view on the stored
 * layout with true, unlike the task's own run, which passes false.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ActionsOverlayLayout;
import java.util.function.Consumer;

/**
 * Passes the task's message view to ActionsOverlayLayout.hideMessage
 */
public final class ShowViewConsumer<T> implements Consumer {
	@Override
	public final void accept(final Object param1) {
		final DismissMessageTask p1 = (DismissMessageTask) param1;
		this.layout.hideMessage(p1.view, true);
	}

	public ShowViewConsumer(final ActionsOverlayLayout layout) {
		this.layout = layout;
	}

	final ActionsOverlayLayout layout;
}
