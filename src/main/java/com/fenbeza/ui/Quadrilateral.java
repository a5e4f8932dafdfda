package com.fenbeza.ui;

import android.graphics.Point;

/**
 * The four corners of a polygon drawable, each a point that starts at 0,0.
 */
final class Quadrilateral {
	final Point topLeft = new Point();
	final Point topRight = new Point();
	final Point bottomRight = new Point();
	final Point bottomLeft = new Point();

	/** The top edge stays at y 0. */
	final void setTopRightX(int x) {
		topRight.set(x, 0);
	}

	final void setBottomRight(int x, int y) {
		bottomRight.set(x, y);
	}
}
