/*
 * Builds the sorter arrow's drawing resources from dimensions: a white anti-aliased paint and an
 * upward triangle path centred on the origin; the last three fields reuse those values.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.fenbeza.platform.R;

public final class SorterResources {
	public final Paint paint;
	public final Path path;
	public final int margin;
	public final int height;
	/** The names ColumnSorter draws with: the arrow, its half width and the header height. */
	public final Path arrowPath;
	public final int arrowHalfWidth;
	public final int minHeight;

	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}

	public SorterResources(final Context context) {
		paint.setColor(Color.WHITE);
		height = context.getResources().getDimensionPixelSize(R.dimen.lobby_header_sorter_height);
		// The base width is the height times cos 30°; e.g. height 20 gives x 17 and corners
		// (-8,10), (0,-10), (8,10), with y growing down so the tip points up.
		int x = (int) ((double) this.height * Math.cos(0.5235987755982988));
		this.path.reset();
		this.path.moveTo(- x / 2,   this.height / 2);
		this.path.lineTo(					  0,- this.height / 2);
		this.path.lineTo(	 x / 2,   this.height / 2);
		this.path.close();
		this.margin = context.getResources().getDimensionPixelSize(R.dimen.lobby_header_sorter_triangle_margin);
		this.arrowPath = this.path;
		this.arrowHalfWidth = this.margin;
		this.minHeight = this.height;
	}
}
