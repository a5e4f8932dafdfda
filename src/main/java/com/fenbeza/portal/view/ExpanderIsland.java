/*
 * A card that holds one LinearLayoutCompat, taken as its first child once inflation finishes, and
 * adds, removes and moves Expander children inside that inner layout. Direct child removal on the
 * card itself throws, so changes go through the container methods. container stays null until
 * onFinishInflate has run, so none of these methods may be called before then.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class ExpanderIsland extends CardView {
	public LinearLayoutCompat container;

	public ExpanderIsland(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Throws once two children are already attached to the card.
		if (getChildCount() > 1) {
			throw new IllegalArgumentException();
		}
		super.addView(child, index, params);
	}

	@Override
	public final void removeView(View view) {
		throw new IllegalStateException();
	}

	@Override
	public final void removeViewAt(int index) {
		throw new IllegalStateException();
	}

	@Override
	public final void removeViews(int start, int count) {
		throw new IllegalArgumentException();
	}

	@Override
	protected final void onFinishInflate() {
		super.onFinishInflate();
		container = (LinearLayoutCompat) getChildAt(0);
	}

	public final int indexOfExpander(Expander expander) {
		return container.indexOfChild(expander);
	}

	public final Expander getFirstExpander() {
		return (Expander) container.getChildAt(0);
	}

	public final Expander[] removeExpanders(int start, int count) {
		Expander[] expanders = new Expander[count];
		// Children are collected before the single removeViews call, because removing shifts later
		// indices; start 1 and count 2 return the children that were at 1 and 2, in order.
		for (int i = start; i < start + count; i++) {
			expanders[i - start] = (Expander) container.getChildAt(i);
		}
		container.removeViews(start, count);
		return expanders;
	}

	public final Expander[] removeAllExpanders() {
		return removeExpanders(0, container.getChildCount());
	}

	public final void addExpander(Expander expander) {
		container.addView(expander);
	}

	public final Expander removeExpanderAt(int index) {
		View child = container.getChildAt(index);
		container.removeViewAt(index);
		return (Expander) child;
	}

	public final void addAllExpanders(ExpanderIsland island) {
		// Empties the other island first, then appends its expanders here in their old order.
		for (Expander expander : island.removeAllExpanders()) {
			container.addView(expander);
		}
	}
}
