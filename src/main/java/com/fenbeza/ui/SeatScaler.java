/*
 * Scales the pin of a SeatSchemeView about a fixed centre, so that an animator can drive setScale.
 * The pin's half width is read once at construction and scaled on each call.
 */
package com.fenbeza.ui;

import android.os.Build;

import com.fenbeza.view.SeatSchemeView;

import proguard.annotation.KeepPublicGettersSetters;

@KeepPublicGettersSetters
public final class SeatScaler
{
	final SeatSchemeView view;
	private float scale;
	private int halfSize;
	private int centerX;
	private int centerY;

	public SeatScaler(SeatSchemeView view, int x, int y)
	{
		this.view = view;
		this.scale = 1F;
		
		// Read once, so a later change to the pin's intrinsic size is not picked up.
		halfSize = SeatSchemeView.getPin(view).getIntrinsicWidth() / 2;
	    
		centerX = x;
		centerY = y;
	}

	public final void setScale(float scale)
	{
		this.scale = scale;
		// A half width of 20 at scale 1.5 gives offset 30, so the pin spans centre ± 30 on both
		// axes.
		int offset = (int)((float)halfSize * this.scale);
	    
	    SeatSchemeView.getPin(view).setBounds(centerX - offset, centerY - offset, offset + centerX, offset + centerY);
	    SeatSchemeView.getPin(view).invalidateSelf();
	    
	    // Below API 16 only the area of the pin at scale 1 is invalidated around the centre, not
	    // the scaled area.
	    if (Build.VERSION.SDK_INT < 16)
	    	view.invalidate(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
	}

}
