/*
 * Draws a group of drawables stacked in array order, later ones on top. Both setBounds overloads
 * pass the same rectangle on to every child.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DrawableGroup extends AbstractDrawable {

	public final Drawable[] drawables;

	public DrawableGroup(Drawable... drawables) {
		this.drawables = drawables;
	}

	@Override
	public final void setBounds(Rect bounds) {
		super.setBounds(bounds);
		for (Drawable drawable : drawables) {
			drawable.setBounds(bounds);
		}
	}

	@Override
	public final void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		for (Drawable drawable : drawables) {
			drawable.setBounds(left, top, right, bottom);
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		for (Drawable drawable : drawables) {
			drawable.draw(canvas);
		}
	}

	@Override
	public final Drawable mutate() {
		// Returns this group itself, so the children are neither copied nor mutated.
		return this;
	}
}
