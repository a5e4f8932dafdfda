/*
 * Draws a seven-point closed outline that traces itself in as progress rises, with an orange fill
 * and a black name label fading in past half progress. onBoundsChange computes the points, the
 * cumulative progress lengths in segmentEnds and the path, then animates progress from 0 to the
 * total over 200 ms. ProgressTarget writes each frame's value and draw reads it.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

public class TableProgressDrawable extends AbstractDrawable {
	int progress;
	public final int[] segmentEnds = new int[7];
	private final Point[] points;
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path;
	private final TextDrawable label;
	private boolean mirrored;

	public TableProgressDrawable(String name, int textSize, int strokeWidth, boolean mirrored) {
		points = new Point[7];
		path = new Path();
		label = new TextDrawable();
		// Names of 8 or more characters, or with a newline, are cut at the first newline or at 7
		// characters, whichever is sooner, and end with an ellipsis. 'Tournament' becomes
		// 'Tournam…'.
		if (name.length() < 8 && name.indexOf('\n') == -1) {
			label.setText(name);
		} else {
			final int newLine = name.indexOf('\n');
			final String truncatedLabel = name.substring(0, Math.min(newLine==-1 ? name.length() : newLine, 7)) + '\u2026';
			label.setText(truncatedLabel);
		}
		label.setTextSize(textSize);
		label.setTextColor(Color.BLACK);
		label.setAlign(Paint.Align.CENTER);
		fillPaint.setColor(Color.rgb(255, 136, 0));
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);
		this.mirrored = mirrored;
	}

	public void draw(Canvas canvas) {
		// At full progress the whole path outline is stroked over the fill and label.
		if (progress==segmentEnds[segmentEnds.length - 1]) {
			fillPaint.setAlpha(255);
			canvas.drawPath(path, fillPaint);
			label.draw(canvas);
			canvas.drawPath(path, strokePaint);
		} else {
			// Alpha grows linearly with progress but only appears past halfway, starting near 127.
			if (progress>(segmentEnds[6]/2)) {
				fillPaint.setAlpha(progress*255/segmentEnds[6]);
				canvas.drawPath(path, fillPaint);
				label.setAlpha(progress*255/segmentEnds[6]);
				label.draw(canvas);
			}
			int index = 1;
			// Stroke every segment ending below progress, then interpolate within the segment that
			// contains it. Example with ends 0,10,90,…: progress 50 draws segment 1 whole and
			// segment 2 half, since (50-10)/80 is 0.5.
			while (segmentEnds[index] < progress) {
				canvas.drawLine(points[index - 1].x, points[index - 1].y,
						points[index].x, points[index].y, strokePaint);
				++index;
			}
			final float previousDistance = segmentEnds[index] - segmentEnds[index-1];
			final float relativeProgress = (progress - segmentEnds[index-1])/previousDistance;
			final float x = points[index].x*relativeProgress + points[index - 1].x*(1 - relativeProgress);
			final float y = points[index].y*relativeProgress + points[index - 1].y*(1 - relativeProgress);
			canvas.drawLine(points[index - 1].x, points[index - 1].y, x, y, strokePaint);
		}
	}

	public final void animateProgress(int from, int to) {
		PropertyAnimator.ofInt(new ProgressTarget(this), "progress", new int[]{from, to}).withDuration(200).start();
	}

	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		final int boundsWidth = bounds.width();
		final int boundsHeight = bounds.height();
		// Half the stroke insets edge points so the stroke stays inside the bounds; the minimum is
		// 1 pixel.
		int strokeDelta = (int)strokePaint.getStrokeWidth()/2;
		if (strokeDelta==0) strokeDelta = 1;

		final int lengthDelta = boundsHeight/3;

		// Example: bounds 90x30 give lengthDelta 10 and ends 0, 10, 90, 120, 200, 210, 220, a
		// total of 2*width + height + lengthDelta.
		segmentEnds[0] = 0;
		segmentEnds[1] = segmentEnds[0] + lengthDelta;
		segmentEnds[2] = segmentEnds[1] + boundsWidth - lengthDelta;
		segmentEnds[3] = segmentEnds[2] + boundsHeight;
		segmentEnds[4] = segmentEnds[3] + boundsWidth - lengthDelta;
		segmentEnds[5] = segmentEnds[4] + lengthDelta;
		segmentEnds[6] = segmentEnds[5] + lengthDelta;

		if (mirrored) {
			points[0] = new Point(bounds.right - strokeDelta, bounds.centerY());
			points[1] = new Point(bounds.right - lengthDelta, bounds.top + 2*lengthDelta);
			points[2] = new Point(bounds.right - lengthDelta, bounds.bottom - strokeDelta);
			points[3] = new Point(bounds.left + strokeDelta, bounds.bottom - strokeDelta);
			points[4] = new Point(bounds.left + strokeDelta, bounds.top + strokeDelta);
			points[5] = new Point(bounds.right - lengthDelta, bounds.top + strokeDelta);
			points[6] = new Point(bounds.right - lengthDelta, bounds.top + lengthDelta);
			label.setBounds(bounds.left, bounds.top, bounds.right - lengthDelta, bounds.bottom);
		} else {
			points[0] = new Point(bounds.left + strokeDelta, bounds.centerY());
			points[1] = new Point(bounds.left + lengthDelta, bounds.top + 2*lengthDelta);
			points[2] = new Point(bounds.left + lengthDelta, bounds.bottom - strokeDelta);
			points[3] = new Point(bounds.right - strokeDelta, bounds.bottom - strokeDelta);
			points[4] = new Point(bounds.right - strokeDelta, bounds.top + strokeDelta);
			points[5] = new Point(bounds.left + lengthDelta, bounds.top + strokeDelta);
			points[6] = new Point(bounds.left + lengthDelta, bounds.top + lengthDelta);
			label.setBounds(bounds.left + lengthDelta, bounds.top, bounds.right, bounds.bottom);
		}
		// The closing edge back to the tip is drawn only by the full-progress path stroke.
		path.reset();
		path.moveTo(points[0].x, points[0].y);
		for (int i = 1; i<points.length; i++) {
			path.lineTo(points[i].x, points[i].y);
		}
		path.close();
		progress = segmentEnds[6];
		animateProgress(0, segmentEnds[6]);
	}
}
