/*
 * Passes the stored state to the behavior's a method once the behavior's field e is null or e.c()
 * returns false; until then it reposts itself to run on the view's next animation frame.
 */
package com.fenbeza.ui;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.support.v4.view.ViewCompat;

public final class BottomSheetExpandRunnable implements Runnable {
	final BottomSheetBehavior behavior;
	private final View view;
	private final int state;

	public BottomSheetExpandRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int state) {
		this.behavior = bottomSheetBehavior;
		this.view = view;
		this.state = state;
	}

	@Override
	public final void run() {
		if (this.behavior.e == null || !this.behavior.e.c()) {
			this.behavior.a(this.state);
		} else {
			ViewCompat.postOnAnimation(this.view, this);
		}
	}
}
