/*
 * Fills a blue quadrilateral whose right edge slants either way, between the full width and 7/12
 * of it, and can slide between the two slants. updateCorners sets corners from the bounds and
 * mirrored. animateCorners swaps the top-right and bottom-right x values over 300 ms through
 * CornerAnimationListener, which writes corners directly.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public final class SlidingPolygonDrawable extends AbstractDrawable {
	final Quadrilateral corners = new Quadrilateral();
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public boolean mirrored = true;
	public boolean pending;

	public SlidingPolygonDrawable() {
		super();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.rgb(0, 153, 204));
	}

	public final void updateCorners() {
		Rect bounds = getBounds();
		final int boundsWidth = bounds.width();
		final int boundsHeight = bounds.height();
		if (mirrored) {
			corners.setTopRightX(boundsWidth);
			corners.setBottomRight(7*boundsWidth/12, boundsHeight);
		} else {
			corners.setBottomRight(boundsWidth, boundsHeight);
			corners.setTopRightX(7*boundsWidth/12);
		}
		corners.bottomLeft.x = 0;
		corners.bottomLeft.y = boundsHeight;
	}

	public final void animateCorners() {
		final int prevX = corners.topRight.x;
		final int expectedX = corners.bottomRight.x;
		final Animator2 animatorSet = PropertyAnimator.ofFloat(0.0f, 1.0f);
		animatorSet.addUpdateListener(new CornerAnimationListener(this, prevX, expectedX));
		animatorSet.setDuration(300);
		animatorSet.start();
	}

	public final void draw(Canvas canvas) {
		final Quadrilateral corners = this.corners;
		final Path polygon = new Path();
		polygon.moveTo(corners.topLeft.x, corners.topLeft.y);
		polygon.lineTo(corners.topRight.x, corners.topRight.y);
		polygon.lineTo(corners.bottomRight.x, corners.bottomRight.y);
		polygon.lineTo(corners.bottomLeft.x, corners.bottomLeft.y);
		polygon.close();
		canvas.drawPath(polygon, fillPaint);
	}

	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		// With pending set, corners are laid out in the opposite slant, mirrored is restored, and
		// the animation swaps the x values into the requested slant. Clearing pending limits this
		// to one bounds change.
		if (pending)
			mirrored = !mirrored;
		updateCorners();
		if (pending) {
			mirrored = !mirrored;
			animateCorners();
			pending = false;
		}
	}
}
