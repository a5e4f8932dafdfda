/*
 * Builds, from sidebar dimension resources, four seat bitmaps of one diameter: default, white and
 * yellow circles and a red triangle. It also computes the centers of ten seats around a rounded
 * table. All the work happens once in the constructor. CachedBlinkDrawable shares the result and
 * offsets its bounds from a center by radius.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.fenbeza.platform.R;

final class SeatBitmaps {
	final Bitmap normalBitmap;
	final Bitmap redBitmap;
	final Bitmap yellowBitmap;
	final Bitmap whiteBitmap;
	/**
	 * Centers run clockwise from seat 0 at upper left, over the top to seat 4 at right, then back
	 * along the bottom; 3 to 9 mirror earlier seats across the sidebar width or item height.
	 */
	final Point[] seatCenters = new Point[10];
	final int radius;

	SeatBitmaps(Resources resources) {
		super();
		final int sidebarWidth = resources.getDimensionPixelSize(R.dimen.sidebar_width);
		final int sidebarItemHeight = resources.getDimensionPixelSize(R.dimen.sidebar_item_height);
		final int tableOffsetWidth = resources.getDimensionPixelSize(R.dimen.sidebar_table_offset_width);
		final int tableOffsetHeight = resources.getDimensionPixelSize(R.dimen.sidebar_table_offset_height);
		final int tableCornerRadius = resources.getDimensionPixelSize(R.dimen.sidebar_table_corner_radius);

		final int playerSeatOffset = resources.getDimensionPixelSize(R.dimen.sidebar_player_seat_offset);
		final int playerSeatDiameter = resources.getDimensionPixelSize(R.dimen.sidebar_player_seat_diameter);
		radius = playerSeatDiameter/2;

		normalBitmap = Bitmap.createBitmap(playerSeatDiameter, playerSeatDiameter, Bitmap.Config.ARGB_8888);
		whiteBitmap = Bitmap.createBitmap(playerSeatDiameter, playerSeatDiameter, Bitmap.Config.ARGB_8888);
		yellowBitmap = Bitmap.createBitmap(playerSeatDiameter, playerSeatDiameter, Bitmap.Config.ARGB_8888);
		redBitmap = Bitmap.createBitmap(playerSeatDiameter, playerSeatDiameter, Bitmap.Config.ARGB_8888);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		final Canvas canvas = new Canvas(normalBitmap);
		paint.setColor(resources.getColor(R.color.sb_table_color_default));
		canvas.drawCircle(radius, radius, radius, paint);
		final Canvas whiteCanvas = new Canvas(whiteBitmap);
		paint.setColor(resources.getColor(R.color.white));
		whiteCanvas.drawCircle(radius, radius, radius, paint);
		final Canvas yellowCanvas = new Canvas(yellowBitmap);
		paint.setColor(Color.YELLOW);
		yellowCanvas.drawCircle(radius, radius, radius, paint);
		final Canvas redCanvas = new Canvas(redBitmap);
		paint.setColor(Color.RED);
		final Point center = new Point(radius, radius);
		// The triangle uses a notional radius 2.4 times the seat radius, with sin 60° setting its
		// height. Example: radius 20 gives redRadius 48 and triangleSide about 16.6: top edge from
		// x -4 to 44 at y about 3.4, apex near (20, 43).
		final float redRadius = radius*2.4f;
		final Path redPath = new Path();
		final float angle = (float)Math.sin(Math.PI*2/6);
		final float triangleSide = 0.4f*redRadius*angle;
		redPath.moveTo(center.x - redRadius/2, center.y - triangleSide);
		redPath.lineTo(center.x + redRadius/2, center.y - triangleSide);
		redPath.lineTo(center.x, center.y + 1.4f*triangleSide);
		redPath.close();
		redCanvas.drawPath(redPath, paint);

		final int taperHeight = sidebarItemHeight/6 - (sidebarItemHeight - 2*tableOffsetHeight - 2*tableCornerRadius)/2;
		// Pythagoras puts seat 0 at distance R = radius + corner radius + seat offset from the
		// upper-left corner's arc center. taperHeight is the vertical leg, because the seat's y is
		// h/6 above the middle, and width is the horizontal leg. Example: R 26, leg 10 gives width
		// 24. Seat 1 does the same with the horizontal leg fixed.
		int width = (int)Math.sqrt(Math.pow(playerSeatDiameter/2 + tableCornerRadius + playerSeatOffset, 2) - Math.pow(taperHeight, 2));
		final int slantedWidth = tableOffsetWidth + tableCornerRadius - (sidebarWidth/4 + radius/2);
		int height = (int)Math.sqrt(Math.pow(playerSeatDiameter/2 + tableCornerRadius + playerSeatOffset, 2) - Math.pow(slantedWidth, 2));

		seatCenters[0] = new Point(tableOffsetWidth + tableCornerRadius - width, sidebarItemHeight/2 - sidebarItemHeight/6);
		seatCenters[1] = new Point(sidebarWidth/4 + radius/2, tableCornerRadius + tableOffsetHeight - height);
		// Centered, with its edge seatOffset above the table's top edge.
		seatCenters[2] = new Point(sidebarWidth/2, tableOffsetHeight - playerSeatOffset - radius);
		seatCenters[3] = new Point(sidebarWidth - seatCenters[1].x, seatCenters[1].y);
		seatCenters[4] = new Point(sidebarWidth - seatCenters[0].x, seatCenters[0].y);
		seatCenters[5] = new Point(seatCenters[4].x, sidebarItemHeight - seatCenters[0].y);
		seatCenters[6] = new Point(seatCenters[3].x, sidebarItemHeight - seatCenters[3].y);
		seatCenters[7] = new Point(seatCenters[2].x, sidebarItemHeight - seatCenters[2].y);
		seatCenters[8] = new Point(seatCenters[1].x, seatCenters[6].y);
		seatCenters[9] = new Point(seatCenters[0].x, seatCenters[5].y);
	}
}
