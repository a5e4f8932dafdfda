/*
 * Clickable span that runs the base click handling first, then passes its stored target string to
 * the renderer's link handler.
 */
package com.fenbeza.ui;

import android.view.View;

final class LinkSpan extends PressableSpan {
	final MarkupRenderer outer;
	final String target;

	@Override
	public void onClick(View view) {
		super.onClick(view);
		outer.linkHandler.accept(target);
	}

	LinkSpan(MarkupRenderer outer, String target) {
		super();
		this.outer = outer;
		this.target = target;
	}
}
