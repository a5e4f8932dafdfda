/*
 * Decodes a background bitmap picked by the height left for it, and keeps it with an anti-aliasing
 * paint.
 */
package com.fenbeza.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;
import com.fenbeza.view.GreenBgImageView;

public final class BackgroundHolder {
	public final Bitmap bitmap;
	public final Paint paint;


	@SuppressLint("DrawAllocation")
	public BackgroundHolder(final Context context, final boolean clubLayoutMode) {
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		final Bitmap bitmap;
		final int platformSize;

		int screenSizeY;
		if (clubLayoutMode) {
			screenSizeY = 480; // Fixed size
		} else {
			// Needs the MoPoMIDlet activity as context, or the cast throws; the height is its
			// screen height less both lobby panels.
			screenSizeY = ((MoPoMIDlet) context).screenHeight - context.getResources().getDimensionPixelSize(R.dimen.lobby_switch_panel_height) - context.getResources().getDimensionPixelSize(R.dimen.lobby_bottom_panel_height);
		}

		// Decode background bitmap
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// No density scaling, so the bitmap keeps its stored pixel size.
		options.inScaled = false;

		// Holds a resource id, which decodeResource reads.
		platformSize = GreenBgImageView.selectBackgroundRes(screenSizeY);
		bitmap = BitmapFactory.decodeResource(context.getResources(), platformSize, options);
		this.bitmap = bitmap;
	}
}
