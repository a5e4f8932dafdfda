/*
 * On each frame, moves top-right x from startX to endX and bottom-right x from endX to startX by
 * the animator fraction, then redraws. At fraction 0.5 both sit midway.
 */
package com.fenbeza.ui;

final class CornerAnimationListener implements AnimatorUpdateListener {
	private final SlidingPolygonDrawable drawable;
	private final int startX;
	private final int endX;

	CornerAnimationListener(SlidingPolygonDrawable drawable, int startX, int endX) {
		super();
		this.drawable = drawable;
		this.startX = startX;
		this.endX = endX;
	}

	public final void onAnimationUpdate(Animator2 animator) {
		final int firstX = (int)(startX + (endX - startX)*animator.fraction);
		final int secondX = (int)(endX + (startX - endX)*animator.fraction);
		drawable.corners.topRight.x = firstX;
		drawable.corners.bottomRight.x = secondX;
		drawable.invalidateSelf();
	}
}
