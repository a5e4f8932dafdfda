package com.fenbeza.ui;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Runs once per scroller step until the fling ends.
 */
final class FlingRunnable implements Runnable {
	final ScrollingOffsetBehavior behavior;
	private final CoordinatorLayout layout;
	private final View target;

	FlingRunnable(ScrollingOffsetBehavior behavior, CoordinatorLayout layout, View target) {
		this.behavior = behavior;
		this.layout = layout;
		this.target = target;
	}

	@Override
	public final void run() {
		// Stops without reposting when there is no target or no offset helper.
		if (target != null && behavior.offsetHelper != null) {
			// While the scroller still moves, scroll to its current Y and hand this runnable to
			// ViewCompat.postOnAnimation again; otherwise report the end of the fling.
			if (behavior.offsetHelper.scroller.computeScrollOffset()) {
				behavior.scrollBy(layout, target, behavior.offsetHelper.scroller.getCurrY());
				ViewCompat.postOnAnimation(target, this);
			} else behavior.onFlingFinished(layout, target);
		}
	}
}
